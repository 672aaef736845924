/*
 * Shows purchasable VIP products from JSON objects, one highlighted as selected, each with a price
 * and a per-day or after-trial detail line. The first row carries a badge whose image depends on
 * the channel check. The selected row reports its vipCycle to the listener both on tap and on
 * every bind, so the listener learns the default selection, row 0, without any tap.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.rallara.common.util.NumberUtils;
import com.telvitor.cn.R;
import com.telvitor.cn.page.vip.VipActivity;

public class HwProductAdapter extends CommentAdapter<JSONObject> {

    /**
     * Row 0 is selected until a tap changes it.
     */
    private int selectPosition = 0;
    private Context context;
    private HwProductAdapter.OnItemClickListener onItemClickListener;

    public HwProductAdapter(Context context) {
        super(context, R.layout.item_order_product);
        this.context = context;
    }


    @Override
    public void convert(CommentViewHolder holder, JSONObject s, int position) {
        ViewDataBinding binding = holder.getBinding();
        ConstraintLayout constraintLayout = binding.getRoot().findViewById(R.id.layout);
        TextView txtTitle = binding.getRoot().findViewById(R.id.txtTitle);
        TextView txtPrice = binding.getRoot().findViewById(R.id.txtPrice);
        TextView txtDetail = binding.getRoot().findViewById(R.id.txtDetail);
        TextView tv_symbol = binding.getRoot().findViewById(R.id.tv_symbol);
        ImageView iv_new = binding.getRoot().findViewById(R.id.iv_new);
        if(VipActivity.isHwChannel()){
            iv_new.setImageResource(R.mipmap.iv_free);
        }else{
            iv_new.setImageResource(R.mipmap.ic_new);
        }

        // Only position 0 shows the badge; INVISIBLE keeps the same row height on other rows.
        if (position == 0) {
            iv_new.setVisibility(View.VISIBLE);
        } else {
            iv_new.setVisibility(View.INVISIBLE);
        }

        if (selectPosition == position) {
            constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_product_item_special));
            txtDetail.setTextColor(Color.parseColor("#66000000"));
            txtDetail.setBackgroundResource(R.color.transparent);
        } else {
            constraintLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_product_item_normal));
            txtDetail.setTextColor(Color.parseColor("#4D000000"));
            txtDetail.setBackgroundResource(R.drawable.bg_color_fff7f9fc_6);
        }

        txtTitle.setText(s.getString("productName"));
        // getInteger and getLong return boxed values, so each object must carry purchaseType and
        // the prices compared here or unboxing throws. For purchaseType 3, a positive
        // firstPayPrice replaces payPrice: firstPayPrice 100 with payPrice 1500 shows the
        // formatted 100, while a firstPayPrice of 0 falls back to 1500.
        if (s.getInteger("purchaseType") == 3) {
            if (s.getLong("firstPayPrice") > 0) {
                txtPrice.setText(NumberUtils.formatPrice(s.getLong("firstPayPrice")));
            } else {
                txtPrice.setText(NumberUtils.formatPrice(s.getLong("payPrice")));
            }
        } else {
            txtPrice.setText(NumberUtils.formatPrice(s.getLong("payPrice")));
        }

        // pricePerDay is converted from fen to yuan by NumberUtils and shown as a daily price.
        txtDetail.setText("￥" + NumberUtils.fenToYuan(s.getLong("pricePerDay")) + "/天");

        // A positive vipFreeDay overrides both texts set above: the price becomes 0 and the detail
        // shows the regular payPrice per vipCycleStr.
        if (s.getIntValue("vipFreeDay") > 0) {
            txtPrice.setText("0");
            txtDetail.setText("随后￥" + NumberUtils.formatPrice(s.getLong("payPrice")) + "/" + s.getString("vipCycleStr"));
        }

        // The listener is told before the selection changes; the redraw then rebinds every row,
        // and the newly selected row reports its vipCycle again in convert.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.vipCycle(position, s.getIntValue("vipCycle"));
                }

                selectPosition = position;
                notifyDataSetChanged();
            }
        });

        // Runs on every bind of the selected row, so the listener can receive the same values many
        // times, for example while scrolling.
        if (onItemClickListener != null && selectPosition == position) {
            onItemClickListener.vipCycle(position, s.getIntValue("vipCycle"));
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void vipCycle(int position, int vipCycle);
    }
}
