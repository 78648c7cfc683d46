/*
 * Share panel with four icons, one per share target, all wired to the single listener the caller
 * supplies. The listener receives the clicked view and picks the target by its id. The panel does
 * not close itself on a click. Releasing a touch above the share panel closes it.
 */
package com.elnoren.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.elnoren.R;

public class SharePopupWindow extends PopupWindow
{
	private ImageView iv_weinxin;//分享微信
	private ImageView iv_weinxinfrid;//分享微信朋友圈
	private ImageView iv_weibo;//分享微博
	private ImageView iv_qq;//分享QQ
	private View mShareView;


	private static final String TAG = "SharePopupWindow";
	@SuppressLint("InflateParams")
	public SharePopupWindow(Context context, View.OnClickListener itemsOnClick)
	{
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mShareView = inflater.inflate(R.layout.dialog_share, null);
		iv_weinxin = (ImageView) mShareView.findViewById(R.id.iv_share_weixin);
		iv_weinxinfrid = (ImageView) mShareView.findViewById(R.id.iv_share_weixinFirend);
		iv_weibo = (ImageView) mShareView.findViewById(R.id.iv_share_weibo);
		iv_qq = (ImageView) mShareView.findViewById(R.id.iv_share_qq);

		iv_weinxin.setOnClickListener(itemsOnClick);

		iv_weinxinfrid.setOnClickListener(itemsOnClick);

		iv_weibo.setOnClickListener(itemsOnClick);

		iv_qq.setOnClickListener(itemsOnClick);
		
		this.setContentView(mShareView);
		
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		this.setFocusable(true);
		
		this.setAnimationStyle(R.style.PopupAnimation);
		// An ARGB background whose alpha byte is 0x70, which is 112 out of 255 or about 44
		// percent. It dims the area around the panel with translucent black.
		this.setBackgroundDrawable(new ColorDrawable(0x70000000));
		
		// Touching above the share panel dismisses it
		mShareView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// linear_share_dialog's top is measured from mShareView, as is the touch y. With
				// the panel at 700, a release at 300 dismisses and one at 750 stays.
				int height = mShareView.findViewById(R.id.linear_share_dialog).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Consumes all touches on the root, so the area above the panel never passes
				// clicks through.
				return true;
			}
		});
		
	}
}
