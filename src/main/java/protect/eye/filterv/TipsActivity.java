/*
 * Shows a tip screen. For Chinese-region locales it formats an agreement message with the
 * filter-on and filter-off strings and colours both words. The back key is swallowed, and the
 * activity finishes itself whenever it is paused.
 */
package protect.eye.filterv;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.mineto.activity.BaseActivity;

/**
 * @ClassName: TipsActivity
 * @Description: 提醒开启关闭护眼动作
 */
public class TipsActivity extends BaseActivity {
	private Button confirmButton;
	private TextView tipsText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips);
		// EN is the fallback if reading the locale throws, which makes the chinese test below
		// false.
		String country = "EN";
		try {
			country = getResources().getConfiguration().locale.getCountry();
		} catch (Exception ee) {
		}
		// The country code is matched by substring against TW, HK and CN; other regions keep the
		// layout's own text.
		boolean chinese = country.contains("TW") || country.contains("HK") || country.contains("CN");
		tipsText = (TextView) findViewById(R.id.tips_txt2);
		if(chinese) {
			String on = getString(R.string.filter_on);
			String off = getString(R.string.filter_off);
			String con = getString(R.string.user_agreement_attention);
			con = String.format(con, on, off);
			// Span positions come from the first occurrence of each word in the formatted text, so
			// both words must appear in it.
			int[] starts = {con.indexOf(on), con.indexOf(off)};
			SpannableStringBuilder style = new SpannableStringBuilder(con);
			style.setSpan(new ForegroundColorSpan(0xffffffff),starts[0], starts[0] + on.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
			style.setSpan(new ForegroundColorSpan(0xffffffff),starts[1], starts[1] + off.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
			tipsText.setText(style);  
		}
		confirmButton = (Button) findViewById(R.id.tips_confirm);
		confirmButton.setOnClickListener(new TipsConfirmClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		
		switch (keyCode) {
		// Back returns true without calling super, so the key is consumed and back cannot leave
		// this screen.
		case KeyEvent.KEYCODE_BACK:
			
			break;

		default:
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means the tip lives only while in front; leaving it in any way closes
		// it.
		finish();
	}
}
