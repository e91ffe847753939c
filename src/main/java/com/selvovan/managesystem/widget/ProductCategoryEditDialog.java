/*
 * Pop-up for entering a category name, used both to add a category and to rename one. It keeps
 * mode, id, context and callback in package-visible fields. ProductCategorySaveListener reads
 * those fields to send the request when confirm is tapped.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selvovan.managesystem.R;

/**
 * 增加或编辑商品种类
 */
public class ProductCategoryEditDialog extends Dialog{
	String id;
	/**
	 * 1 means add, and the save listener treats every other value as modify; only 2 pre-fills the
	 * old name.
	 */
	int mode;
	private String name;
	Context context;
	OnCompleteCallback callback;
	public ProductCategoryEditDialog(Context context, int theme,OnCompleteCallback callback,int mode,String name,String id) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
		this.mode = mode;
		this.name = name;
		this.id = id;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginpassworddialog);
		EditText et = (EditText) findViewById(R.id.password);
		
		Button cancelBtn = (Button) findViewById(R.id.cancelbtn);
		cancelBtn.setOnClickListener(new ProductCategoryEditCancelListener(this));
		// 修改模式下显示原名称
		if (mode == 2) {
			et.setText(name);
		}
		
		Button confirmBtn = (Button) findViewById(R.id.confirmbtn);
		confirmBtn.setOnClickListener(new ProductCategorySaveListener(this,et));
	}
}
