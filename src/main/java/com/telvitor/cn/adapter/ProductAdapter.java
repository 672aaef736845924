/*
 * Shows the purchasable membership products as selectable cards, reading each card's name, price
 * and cycle from the item's byWechat or byAlipay object depending on the current payment type. The
 * selected card gets the highlighted background and white text. The listener is told the chosen
 * card's vipCycle both when a card is tapped and whenever the selected card is bound. setPayType
 * and a tap both rebind every row, so prices switch with the payment method and the highlight
 * follows the selection.
 */
package com.telvitor.cn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONObject;
import com.rallara.common.adapter.CommentAdapter;
import com.rallara.common.adapter.CommentViewHolder;
import com.rallara.common.util.NumberUtils;
import com.telvitor.cn.R;

public class ProductAdapter extends CommentAdapter<JSONObject> {


    private Context context;

    //选中的的index
    private int selectPosition = 0;

    /**
     * Payment method selector: 0 reads the byWechat object and any other value reads byAlipay, so
     * the default of 1 shows the Alipay prices.
     */
    private int payType = 1;

    private OnItemClickListener onItemClickListener;

    public ProductAdapter(Context context) {
        super(context, R.layout.item_order_product);
        this.context = context;
    }

    public void setPayType(int payType) {
        this.payType = payType;
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommentViewHolder holder, JSONObject data, int position) {
        ViewDataBinding binding = holder.getBinding();
        ConstraintLayout layout = binding.getRoot().findViewById(R.id.layout);
        TextView txtTitle = binding.getRoot().findViewById(R.id.txtTitle);
        TextView txtPrice = binding.getRoot().findViewById(R.id.txtPrice);
        TextView txtDetail = binding.getRoot().findViewById(R.id.txtDetail);
        TextView tvSymbol = binding.getRoot().findViewById(R.id.tv_symbol);

        if (selectPosition == position) {
            layout.setBackground(context.getResources().getDrawable(R.drawable.bg_product_item_special));
            txtTitle.setTextColor(context.getResources().getColor(R.color.white));
            txtPrice.setTextColor(context.getResources().getColor(R.color.white));
            tvSymbol.setTextColor(context.getResources().getColor(R.color.white));
            txtDetail.setTextColor(context.getResources().getColor(R.color.light_white));
        } else {
            layout.setBackground(context.getResources().getDrawable(R.drawable.bg_product_item_normal));
            txtTitle.setTextColor(context.getResources().getColor(R.color.black));
            txtPrice.setTextColor(context.getResources().getColor(R.color.black));
            tvSymbol.setTextColor(context.getResources().getColor(R.color.black));
            txtDetail.setTextColor(context.getResources().getColor(R.color.text_gray2));
        }
        JSONObject jsonObject;
        if (payType == 0) {
            jsonObject = data.getJSONObject("byWechat");
        } else {
            jsonObject = data.getJSONObject("byAlipay");
        }
        txtTitle.setText(jsonObject.getString("productName"));
        // Purchase type 3 shows the first payment price when it is above zero and otherwise falls
        // back to payPrice; for example, firstPayPrice 0 with payPrice 1800 shows 1800 as
        // formatted by NumberUtils.formatPrice.
        if (jsonObject.getInteger("purchaseType") == 3) {
            if (jsonObject.getLong("firstPayPrice") > 0) {
                txtPrice.setText(NumberUtils.formatPrice(jsonObject.getLong("firstPayPrice")));
            } else {
                txtPrice.setText(NumberUtils.formatPrice(jsonObject.getLong("payPrice")));
            }
        } else {
            txtPrice.setText(NumberUtils.formatPrice(jsonObject.getLong("payPrice")));
        }

        int vipCycle = jsonObject.getInteger("vipCycle");
        // Cycles 3 and 4 get the voice pack plus effects text unless the purchase type is 3; cycle
        // 5 or more, or purchase type 3, gets the all-features text; any other cycle leaves the
        // detail text untouched.
        if ((vipCycle == 3 || vipCycle == 4) && jsonObject.getInteger("purchaseType") != 3) {
            txtDetail.setText("语音包+变声音效");
        } else if (vipCycle >= 5 || jsonObject.getInteger("purchaseType") == 3) {
            txtDetail.setText("所有功能权益");
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // vipCycle is read from the outer item here, not from the payment-type object
                    // used for display.
                    onItemClickListener.vipCycle(position, data.getIntValue("vipCycle"));
                }
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
        // Because the selected row reports itself during binding, the listener hears the default
        // selection of 0 on first display. It hears the choice again after each rebind, including
        // the one a tap triggers right after its own callback.
        if (onItemClickListener != null) {
            if (selectPosition == position) onItemClickListener.vipCycle(position, data.getIntValue("vipCycle"));
        }
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    public interface OnItemClickListener {
        void vipCycle(int position, int vipCycle);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
