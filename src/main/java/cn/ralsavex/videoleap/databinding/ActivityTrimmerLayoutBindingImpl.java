/*
 * Builds the trimmer binding from one walk of the inflated tree: sViewsWithIds maps each view id
 * to a slot in a 7-element array, with slot 0 as the root, and the private constructor casts each
 * slot into its field. There are no variables or observable fields, so a rebind only clears the
 * dirty flag.
 */
package cn.ralsavex.videoleap.databinding;
import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityTrimmerLayoutBindingImpl extends ActivityTrimmerLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide which array index the constructor reads; e.g. R.id.trim_start
        // goes to slot 3 and is cast to SeekBar as trimStart. Changing one side without the other
        // gives a wrong cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_loader, 1);
        sViewsWithIds.put(R.id.trim_range, 2);
        sViewsWithIds.put(R.id.trim_start, 3);
        sViewsWithIds.put(R.id.trim_end, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.finish_btn, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTrimmerLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTrimmerLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 5 comes first
        // as cancelBtn.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (cn.ralsavex.videoleap.features.trim.VideoTrimmerView) bindings[0]
            , (android.widget.VideoView) bindings[1]
            );
        this.trimmerView.setTag(null);
        // setRootTag stores this binding on the root view so it can later be fetched from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1 and schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a concurrent invalidateAll cannot be
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
