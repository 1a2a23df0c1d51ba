// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter from the androidx data-binding
// adapters, which no registry here serves. Own code, only the member the app's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
