/*
 * Builds a dialog that lists chapters for download and lets the user flip the list order. The
 * constructor inflates the layout, looks up every required child view, wraps them in a
 * ListPanelBinding, then creates the DialogHelper and attaches a ChapterListAdapter with a
 * vertical LinearLayoutManager. Clicks on the sort row toggle sortState and reconfigure the shared
 * layoutManager, so the adapter's data stays put and only its display order changes. The
 * constructor must finish before onClick runs, since onClick reads binding and layoutManager.
 */
package app.vip.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.comic.R;

import kotlin.jvm.internal.Intrinsics;

import app.track.core.click.ClickTracker;
import app.comic.main.mvvm.view.adapter.download.ChapterListAdapter;
import app.ui.binding.ListPanelBinding;
import app.imagepicker.DialogHelper;

public final class DownloadComicListDialog implements View.OnClickListener {
    public DialogHelper dialog;

    public ListPanelBinding binding;

    /**
     * 0 means descending, the starting value of a new int field, and 1 means ascending; onClick
     * flips it on each sort-row click.
     */
    public int sortState;

    public ChapterListAdapter adapter;

    /**
     * Kept as a field so onClick can change its reverse and stack settings after the list is
     * already shown.
     */
    public LinearLayoutManager layoutManager;

    public TextView sortText;

    /**
     * Rejects a null context, and on success sets every field except sortState before returning.
     */
    public DownloadComicListDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_comic_list, null, false);
        // 当前查找的控件 id，找不到时用于报错
        int missingId = R.id.iv_sort;
        // Each lookup first stores its id in missingId, so when a find returns null the error
        // below names exactly that view; for example, if ll_sort is absent the chain stops there
        // and the message carries its resource name.
        ImageView firstImage = (ImageView) view.findViewById(R.id.iv_sort);
        if (firstImage != null) {
            missingId = R.id.ll_container;
            LinearLayout firstLayout = (LinearLayout) view.findViewById(R.id.ll_container);
            if (firstLayout != null) {
                missingId = R.id.ll_sort;
                LinearLayout sortLayout = (LinearLayout) view.findViewById(R.id.ll_sort);
                if (sortLayout != null) {
                    missingId = R.id.rv;
                    RecyclerView listView = (RecyclerView) view.findViewById(R.id.rv);
                    if (listView != null) {
                        missingId = R.id.tv_comic_title;
                        TextView firstText = (TextView) view.findViewById(R.id.tv_comic_title);
                        if (firstText != null) {
                            missingId = R.id.tv_download_all;
                            TextView secondTextView = (TextView) view.findViewById(R.id.tv_download_all);
                            if (secondTextView != null) {
                                missingId = R.id.tv_downloaded;
                                TextView thirdText = (TextView) view.findViewById(R.id.tv_downloaded);
                                if (thirdText != null) {
                                    missingId = R.id.tv_name;
                                    TextView fourthText = (TextView) view.findViewById(R.id.tv_name);
                                    if (fourthText != null) {
                                        missingId = R.id.tv_sort;
                                        TextView fifthText = (TextView) view.findViewById(R.id.tv_sort);
                                        if (fifthText != null) {
                                            missingId = R.id.iv_dialog_close;
                                            ImageView lastImage = (ImageView) view.findViewById(R.id.iv_dialog_close);
                                            if (lastImage != null) {
                                                // The root is cast to FrameLayout, so a layout with
                                                // another root type fails here with
                                                // ClassCastException.
                                                FrameLayout root = (FrameLayout) view;
                                                ListPanelBinding inflate = new ListPanelBinding(root, firstImage,
                                                        firstLayout, sortLayout, listView, firstText, secondTextView,
                                                        thirdText, fourthText, fifthText, lastImage);
                                                Intrinsics.checkNotNullExpressionValue(inflate, "DialogDownloadComicListB…utInflater.from(context))");
                                                binding = inflate;
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                // 80 is the value of Gravity.BOTTOM, passed where
                                                // VipDownloadPopup passes Gravity.CENTER.
                                                DialogHelper dialogHelper = new DialogHelper(context,root,80);
                                                dialogHelper.setSize(true,false);
                                                dialogHelper.apply();
                                                dialog = dialogHelper;
                                                adapter = new ChapterListAdapter(context);
                                                // Vertical and not reversed, matching the starting
                                                // sortState of 0; onClick later toggles this same
                                                // instance.
                                                layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                                RecyclerView recyclerView = binding.listView;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView,"binding.rv");
                                                recyclerView.setLayoutManager(layoutManager);
                                                RecyclerView recyclerView1 = binding.listView;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView1,"binding.rv");
                                                recyclerView1.setAdapter(adapter);
                                                // onClick only acts when the clicked view's id is
                                                // ll_sort; clicks from any other view are tracked
                                                // and then ignored.
                                                binding.headerLayout.setOnClickListener(this);
                                                this.sortText = binding.secondText;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id that was being looked
        // up when the chain stopped.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        Intrinsics.checkNotNullParameter(v, "v");
        if(v.getId() == R.id.ll_sort){
            // Example: a first click finds sortState 0, switches to ascending and sets both flags,
            // so items in adapter order 1, 2, 3 are shown 3, 2, 1 from the top; a second click
            // restores 1, 2, 3.
            if(this.sortState == 0){
                //降序变为升序
                sortState = 1;
                TextView textView = binding.emptyText;
                Intrinsics.checkNotNullExpressionValue(textView,"binding.tvSort");
                textView.setText("升序");
                binding.backgroundImage.setImageResource(R.mipmap.up);
                LinearLayoutManager layoutManager = this.layoutManager;
                Intrinsics.checkNotNull(layoutManager);
                // Reverse layout and stack from end are set together so the reversed list still
                // starts at the top edge instead of filling from the bottom.
                layoutManager.setReverseLayout(true);
                LinearLayoutManager layoutManager1 = this.layoutManager;
                Intrinsics.checkNotNull(layoutManager1);
                layoutManager1.setStackFromEnd(true);
            }else{
                //升序变为降序
                sortState = 0;
                TextView textView = binding.emptyText;
                Intrinsics.checkNotNullExpressionValue(textView,"binding.tvSort");
                textView.setText("降序");
                binding.backgroundImage.setImageResource(R.mipmap.down);
                LinearLayoutManager layoutManager = this.layoutManager;
                Intrinsics.checkNotNull(layoutManager);
                // Both flags go back to false together, returning the list to adapter order
                // anchored at the top.
                layoutManager.setReverseLayout(false);
                LinearLayoutManager layoutManager1 = this.layoutManager;
                Intrinsics.checkNotNull(layoutManager1);
                layoutManager1.setStackFromEnd(false);
            }
        }
    }
}
