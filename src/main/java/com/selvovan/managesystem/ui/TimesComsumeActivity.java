/*
 * Builds a times-consume order. toAddGoods opens AddTimesGoodsActivity with the typed card,
 * onActivityResult merges the returned goods into items, and the adapter shows items and reports
 * count edits through onValueChanged. deleteGoods drops the adapter's selected rows. consumeSubmit
 * checks the card and the counts before posting a TimesProductConsumeBean, and
 * TimesComsumeCallback handles the reply.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.TimesProductAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.TimesProductConsumeBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.selvovan.managesystem.widget.ValueChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次消费: 输入会员卡号, 添加该会员的计次商品并填写本次消费次数后提交
 */
public class TimesComsumeActivity extends BaseActivity implements ValueChangeListener {

	EditText cardInput;
	ListView listView;
	/**
	 * Shared with the adapter and with TimesComsumeCallback, which empties it after a submit; the
	 * merge below keeps each product code in it at most once.
	 */
	List<TimesProductListItem> items = new ArrayList<TimesProductListItem>();
	TimesProductAdapter adapter;

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		setContentView(R.layout.times_comsume_layout);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("计次消费");
		cardInput = (EditText) findViewById(R.id.edt_member_card);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new TimesProductAdapter(this, (ImageView) findViewById(R.id.img_delete),
				(TextView) findViewById(R.id.txv_delete), items, this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
	}

	public void toAddGoods(View v) {
		Intent intent = new Intent(this, AddTimesGoodsActivity.class);
		intent.putExtra("MemberCard", cardInput.getText().toString().trim());
		startActivityForResult(intent, 1);
	}

	/**
	 * 选中的商品每选一次本次消费次数加 1
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are not checked: any returned intent with a selectItems list is
		// merged. Example: items holds A at 2 times and the result holds A and B, so A becomes 3
		// and B is added with 1.
		if (data != null && data.getSerializableExtra("selectItems") != null) {
			for (TimesProductListItem item : (ArrayList<TimesProductListItem>) data.getSerializableExtra("selectItems")) {
				TimesProductListItem old = null;
				for (TimesProductListItem i : items) {
					if (i.getProductCode().equals(item.getProductCode())) {
						old = i;
					}
				}
				if (old != null) {
					old.cosumeTimes++;
				} else {
					// A new product starts at 1, and the returned object itself goes into items.
					item.cosumeTimes = 1;
					items.add(item);
				}
			}
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onValueChanged(int position, long value) {
		// position indexes items, so the adapter's row order must follow the list's order.
		items.get(position).cosumeTimes = (int) value;
	}

	public void deleteGoods(View v) {
		// Removing must come before clearing the selection, or there would be nothing left to
		// remove.
		items.removeAll(adapter.getSelectedItems());
		adapter.getSelectedItems().clear();
		adapter.notifyDataSetChanged();
	}

	public void consumeSubmit(View v) {
		TimesProductConsumeBean bean = new TimesProductConsumeBean();
		bean.MemberCard = cardInput.getText().toString().trim();
		bean.Products = new ArrayList<TimesProductConsumeBean.TimesProductItem>();
		// Both checks run before any request; an empty card or an empty goods list only shows a
		// toast.
		if (bean.MemberCard.isEmpty() || items.isEmpty()) {
			Toast.makeText(this, "请选择会员和商品", Toast.LENGTH_SHORT).show();
			return;
		}
		// Example: counts 2 and 0 stop at the second row with a toast and nothing is sent, even
		// though the first row was already copied into bean.
		for (TimesProductListItem item : items) {
			// 如果消费个数为0的话不能提交
			if (item.cosumeTimes <= 0) {
				Toast.makeText(this, "消费个数应该大于0次", Toast.LENGTH_SHORT).show();
				return;
			}
			TimesProductConsumeBean.TimesProductItem p = bean.new TimesProductItem();
			p.ProductCode = item.getProductCode();
			p.Quantity = item.cosumeTimes;
			bean.Products.add(p);
		}
		new BaseNetEntity().sendPostJson(this, "正在提交...", true, new TimesComsumeCallback(this, BaseNetBean.class),
				bean, ApiUrls.TIMES_CONSUME);
	}
}
