package vd;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings of the bag-tag layouts: the views are looked up once by id and
 * the layouts carry no binding expressions, so there is nothing to execute or invalidate.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    protected ViewBindingBase(View root) {
        super((Object) null, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
