/*
 * Binds a LinearLayout root to an icon, a RecyclerView and three texts that the caller has already
 * found. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding2 implements ViewBinding {
    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final LinearLayout root;


    /**
     * Arguments map to fields in order. The three TextView arguments fill firstText, secondText
     * and thirdText in turn, so argument order decides which text is which.
     */
    public RecyclerBinding2(LinearLayout root0, ImageView imageView, RecyclerView recyclerView1,
                            TextView textView, TextView textView1, TextView textView2) {
        this.root = root0;
        this.icon = imageView;
        this.recyclerView = recyclerView1;
        this.firstText = textView;
        this.secondText = textView1;
        this.thirdText = textView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
