/*
 * A vlayout DelegateAdapter section that shows a fixed number of copies of one static layout. The
 * layout helper, view type, layout resource and item count are set at construction and never
 * change. Each holder is inflated from the same resource and nothing is bound per position, so
 * every row looks alike.
 */
package cn.ralsavex.videoleap.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaseVLayoutAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private LayoutHelper mLayoutHelper;
    private int mViewType;
    private int mLayoutRes;
    private int mSize;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * size becomes getItemCount directly, so a size of 0 gives an empty section; type is reported
     * for every position.
     */
    public BaseVLayoutAdapter(LayoutHelper mLayoutHelper, int type, int layoutRes, int size, Context context){
        this.mLayoutHelper = mLayoutHelper;
        mViewType = type;
        mLayoutRes = layoutRes;
        this.mSize = size;
        this.context = context;
        mInflater = LayoutInflater.from(context);

    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(mInflater.inflate(mLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mSize;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

}
