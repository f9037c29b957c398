/*
 * Holds the four text views of one feedback row so they are looked up once per inflated view.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.TextView;

final class AdviceViewHolder {
	// 意见内容
	TextView feedback;
	// 意见时间
	TextView feedbackTime;
	// 反馈内容
	TextView response;
	// 反馈时间
	TextView responseTime;
}
