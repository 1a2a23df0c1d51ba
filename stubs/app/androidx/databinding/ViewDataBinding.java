// Stand-in for androidx.databinding.ViewDataBinding from the androidx data-binding runtime, which no
// registry here serves. Own code, written from what the app's hand-kept bindings call, under the
// library's names: mapBindings finds the views of an inflated layout (root tag layout/<name>_0,
// tags binding_N, ids of the binding's id table, included layouts); updateRegistration observes a
// model so that its property changes reach onFieldChange and schedule a rebind; requestRebind
// posts executePendingBindings on the main looper, as the library does once per frame (under
// Robolectric the pass runs when the main looper idles; executePendingBindings runs it at once).
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final DataBindingComponent bindingComponent;
    private final View root;
    /** One listener per observed local field, indexed by the slot given to updateRegistration. */
    private final FieldListener[] fieldListeners;
    private ViewDataBinding containingBinding;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /** Marks every expression dirty and schedules a pass. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /** Called when an observed model reports a change; true when that change needs a pass. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    /** Called by the screens; no binding observes LiveData, so passes are not tied to the owner. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /** Runs the pending pass now, on the calling thread. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            runPass();
        }
    }

    /** Lets a binding flush an included binding inside its own pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPass();
    }

    private void runPass() {
        if (executing) {
            // a change made while the views are being written: another pass after this one
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules one pass on the main looper; an included binding asks the binding that holds it. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(rebindTask);
    }

    /** Ties an included layout's binding to this one: its rebinds run as part of this binding's pass. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Observes the model in the given local field slot, replacing what the slot observed before;
     * null only stops observing. Returns true when the observed object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = fieldListeners[localFieldId];
        if (current != null && current.target == observable) {
            return false;
        }
        if (current != null) {
            current.target.removeOnPropertyChangedCallback(current);
            fieldListeners[localFieldId] = null;
        }
        if (observable == null) {
            return current != null;
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        fieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** Marks the root view as this binding's, so DataBindingUtil.bind/getBinding find it again. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    /**
     * Collects the views of an inflated layout into an array of numBindings slots: the root by its
     * tag layout/<name>_0 (slot 0), views tagged binding_N into slot N, untagged views whose id is
     * in viewsWithIds into the slot given there, and each included layout (a child of a tagged
     * view, listed in includes) as its own binding, into its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void collect(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // the root of a layout that is bound already
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = slotNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = slotNumber(tag, BINDING_TAG_PREFIX.length());
        }
        boolean tagged = slot >= 0;
        if (!tagged && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= bindings.length) {
            throw new IllegalStateException("view " + view + " has slot " + slot + " but the binding has " + bindings.length);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includesOf = tagged && includes != null ? slot : -1;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includesOf >= 0 ? findInclude(child, includes, includesOf, nextInclude) : -1;
            if (include >= 0) {
                nextInclude = include + 1;
                bindings[includes.indexes[includesOf][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[includesOf][include]);
            } else {
                collect(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The position in includes of the layout whose root the child is (tag layout/<name>_0), or -1. */
    private static int findInclude(View child, IncludedLayouts includes, int parentSlot, int from) {
        String[] names = includes.layouts[parentSlot];
        Object tag = child.getTag();
        if (names == null || !(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        if (!text.startsWith(LAYOUT_TAG_PREFIX) || !text.endsWith("_0")) {
            return -1;
        }
        String name = text.substring(LAYOUT_TAG_PREFIX.length(), text.length() - 2);
        for (int i = from; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int slotNumber(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            throw new IllegalStateException("bad binding tag " + tag, e);
        }
    }

    /** Layouts included in a binding's layout: per parent slot, their names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Property-changed callback of one observed slot; holds the binding weakly, as the library does. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                sender.removeOnPropertyChangedCallback(this);
            } else if (sender == target) {
                owner.handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }
}
