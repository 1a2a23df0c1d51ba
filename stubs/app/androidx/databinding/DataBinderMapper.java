// Stand-in for androidx.databinding.DataBinderMapper from the androidx data-binding runtime, which
// no registry here serves. Own code: the members com.brivinia.tsoftpay.AppDataBinderMapper
// implements, which DataBindingUtil asks for the binding of a layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of the layout whose root view is given, or null for a layout it does not know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout with several root views (merge). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/a_login_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of other modules; none are consulted by this stand-in. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
