/*
 * Feeds a grid view from two parallel lists, drawing each cell's icon resource above its title in
 * one TextView. Both lists are read at the same position, so their entries must line up.
 */
package cn.ralsavex.videoleap.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;

import java.util.List;

public class MeGvAdapter extends BaseAdapter {

    private List<Integer> mGvIcons;
    private List<String> mGvTitles;

    private Context context;

    public MeGvAdapter(List<Integer> mGvIcons, List<String> mGvTitles, Context context) {
        this.mGvIcons = mGvIcons;
        this.mGvTitles = mGvTitles;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The cell count follows the icon list, so the title list must hold at least as many
        // entries for getView and getItem to succeed at every position.
        return mGvIcons.size();
    }

    @Override
    public Object getItem(int i) {
        return mGvTitles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled cell is reused when the grid passes one, so inflation happens only when none
        // is available.
        if (convertView == null){
            convertView =  LayoutInflater.from(context).inflate(R.layout.item_me_gv, viewGroup, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        tvTitle.setText(mGvTitles.get(position));
        // The icon takes the top slot at its intrinsic size, placing it above the text.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, mGvIcons.get(position)), null, null);
        return convertView;
    }
}
