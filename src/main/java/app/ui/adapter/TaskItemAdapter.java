/*
 * Binds Task.Item rows, each with a Glide icon and placeholder, a title followed by a done/max
 * counter, and a description whose highlight substring is colored yellow. Each row also has an
 * action button styled by completion status. Clicks on that button, not on the whole row, go
 * through TaskItemClickListener to the adapter's item listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.Task;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.ItemTaskBinding;
import app.ui.base.BaseBindingAdapter;
import com.bumptech.glide.Glide;

public final class TaskItemAdapter extends BaseBindingAdapter<ItemTaskBinding, Task.Item> {
    public
    TaskItemAdapter(@NotNull Context context) {
        super(context, null, 2);
    }

    @NotNull
    @Override
    public ItemTaskBinding inflateBinding(@NotNull LayoutInflater inflater, @NotNull final ViewGroup parent, boolean attachToRoot) {
        final ItemTaskBinding binding = ItemTaskBinding.inflate(inflater, parent, attachToRoot);
        return binding;
    }

    @NotNull
    @Override
    public ItemTaskBinding bindView(@NotNull View view) {
        ItemTaskBinding binding = ItemTaskBinding.bind(view);
        return binding;
    }

    @Override
    public void bindItem(@NotNull final ItemTaskBinding binding, @NotNull final Task.Item item, final int position) {
        Glide.with(context).load(item.getIcon()).placeholder(R.drawable.bg_default).into(binding.iconImage);
        // The counter is appended with no separator: title "Read" with 2 of 5 done gives
        // "Read2/5".
        String title = item.getTitle() + item.getComplete_num() + "/" + item.getMax_num();
        binding.tvTitle.setText(title);
        // If desc is null, tvDesc is not set, so a recycled row keeps the previous
        // item's text.
        if (item.getDesc() != null) {
            //设置文本高亮
            String desc = item.getDesc();
            String highlight = item.getHighlight();
            if (highlight != null) {
                // Only the first occurrence is colored: desc "Earn 50 coins" with highlight "50"
                // gives lightStart 5 and a span from 5 to 7. A highlight not found in desc leaves
                // plain text.
                int lightStart = desc.indexOf(highlight);
                if (lightStart >= 0) {
                    // The selection highlight color is set to transparent only on this branch, and
                    // the setting stays on the view for later binds.
                    binding.tvDesc.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
                    SpannableString spannableString = new SpannableString(item.getDesc());
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_yellow));
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from
                    // taking the color.
                    spannableString.setSpan(span, lightStart, lightStart + item.getHighlight().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvDesc.setText(spannableString);
                }else {
                    binding.tvDesc.setText(item.getDesc());
                }
            } else {
                binding.tvDesc.setText(desc);
            }
        }
        // 按完成状态设置按钮样式
        switch (item.getComplete_status()) {
            case 0:
                binding.tvGo.setBackgroundResource(R.drawable.hollow_yellow_corner);
                binding.tvGo.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 1:
                binding.tvGo.setBackgroundResource(R.drawable.yellow_corner);
                binding.tvGo.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 2:
                binding.tvGo.setBackgroundResource(R.drawable.dull_blue_corner);
                binding.tvGo.setTextColor(ContextCompat.getColor(context, R.color.day_text_color));
                break;
        }
        binding.tvGo.setText(item.getMsg());
        // The listener captures this binding, item and position at bind time.
        binding.tvGo.setOnClickListener(new TaskItemClickListener(this, binding, item, position));
    }
}
