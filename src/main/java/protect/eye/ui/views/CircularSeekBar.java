/*
 * Draws a circular seek bar: a white ring, a gradient progress arc starting at the top, a
 * draggable thumb bitmap and, in the centre, a percentage, a begin image or a smart image with a
 * label. onMeasure derives the centre, radius and arc bounds from the view size and keeps the
 * largest size in ConfigActivity's static fields. Touches are sorted by distance from the centre.
 * The outer band moves the thumb through moveThumbTo, which turns the point into an angle and
 * calls setAngle, which updates progress through setProgressInternal and notifies the change
 * listener. Inner touches fire the click or up listener of whichever centre mode is shown.
 */
package protect.eye.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import protect.eye.filterv.ConfigActivity;
import protect.eye.filterv.R;

/*******************************************************************************  
 * Android 自定义圆形进度条
 */
public class CircularSeekBar extends View {
	/**
	 * 画笔s
	 */
	private Paint ringBackgroundPaint, // 圆环画笔
			progressPaint, // 进度圆环画笔
			textPaint,// 文字画笔
			centerPaint;// 圆心画笔

	/**
	 * 幅度
	 */
	private float ringWidth; // 圆宽

	/**
	 * 圆心坐标
	 */
	private float centerX, centerY;

	/**
	 * 指示点X坐标和Y坐标
	 */
	private float thumbX, thumbY;

	/**
	 * 进度判断是否来自用户
	 */
	private boolean fromUser;

	/**
	 * 是否来自角度转化后的
	 */
	private boolean fromAngle;

	/**
	 * 圆的半径
	 */
	private float radius; // 第一个圆的半径

	/**
	 * 进度
	 */
	private int progress; // 实际值

	/**
	 * 角度
	 */
	private int angle = 0;

	/**
	 * 最大进度
	 */
	private int maxProgress = 100;

	/**
	 * 进度圆环的外接矩形
	 */
	private RectF ringRect;

	private float center; // 中央
	/**
	 * Bounds of the progress circle, set in onMeasure and used as the arc rectangle; top is also
	 * where the thumb returns at zero progress.
	 */
	float left, right, top, bottom;

	/**
	 * 运动监听
	 */
	private SeekBarChangeListener seekBarChangeListener;
	private TextClickListener textClickListener;
	private TextMoveListener textMoveListener;
	private BeginClickListener beginClickListener;
	private BeginMoveListener beginMoveListener;
	private SmartClickListener smartClickListener;
	private SmartMoveListener smartMoveListener;
	private EyeClickListener eyeClickListener;
	private BarClickListener barClickListener;
	private TextUpListener textUpListener;
	private BeginUpListener beginUpListener;
	private SmartUpListener smartUpListener;
	private EyeUpListener eyeUpListener;
	private BarUpListener barUpListener;

	private Bitmap smartBitmap, beginBitmap;
	/**
	 * 图片
	 */
	private Bitmap thumbBitmap;
	private Bitmap backgroundBitmap;



	/**
	 * 文字
	 */
	private int progressPercent;// 进度百分比

	private boolean showSmart = false;

	/**
	 * When false, onTouchEvent consumes every event and does nothing else.
	 */
	private boolean touchEnabled = true;
	/**
	 * In touch handling the centre modes are checked in the order text, smart, begin, then eye;
	 * showText starts true, so the percentage mode wins by default.
	 */
	private boolean showText = true;
	private boolean showBegin = false;

	/**
	 * 绘制时控制文字绘制的范围
	 */
	private int displayPercent;

	/**
	 * The down point is kept so ACTION_UP and ACTION_MOVE judge the gesture by where it started.
	 */
	float downX = 0, downY = 0;
	private Context context;

	/**
	 * Static, so every instance shares it and setColors replaces it for all bars.
	 */
	private static int[] gradientColors = new int[] { 0xfff7ffb2,
			0xffa2e9b5, 0xff54d4b8 };
	/**
	 * True until the first onDraw, so onMeasure places the thumb at the top only before anything
	 * has been drawn.
	 */
	private boolean initialThumb = true;

	public CircularSeekBar(Context context) {
		this(context, null);
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// ringWidth is 4dp. The background stroke is 2dp wider and the progress stroke is twice
		// ringWidth plus 1dp, so the arc fully covers the ring beneath it.
		ringWidth = dpToPx(context, 4);

		// Ring Background Paint
		ringBackgroundPaint = new Paint();
		ringBackgroundPaint.setColor(Color.WHITE);
		ringBackgroundPaint.setAntiAlias(true);// 消除锯齿
		ringBackgroundPaint.setStrokeWidth(ringWidth + dpToPx(context, 2));
		ringBackgroundPaint.setStyle(Paint.Style.STROKE);

		// Progress Ring
		progressPaint = new Paint();
		progressPaint.setColor(Color.parseColor("#ffffd2a9"));
		progressPaint.setAntiAlias(true);
		progressPaint.setStrokeWidth(ringWidth * 2.0F + dpToPx(context, 1));
		progressPaint.setStyle(Paint.Style.STROKE);

		// Center Ring
		centerPaint = new Paint();
		// The dot drawn at the top of the ring uses the first gradient colour, the colour at the
		// start of the sweep.
		centerPaint.setColor(gradientColors[0]);

		centerPaint.setAntiAlias(true);

		// 圆环的外接矩形
		ringRect = new RectF();

		thumbBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.touch);
		// Each bitmap is centre-cropped and scaled once to a fixed dp size: thumb 20x20, begin
		// 69x77, smart 80x80.
		thumbBitmap = ThumbnailUtils.extractThumbnail(thumbBitmap,
				CircularSeekBar.dpToPx(context, 20),
				CircularSeekBar.dpToPx(context, 20));
		beginBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.begin);
		beginBitmap = ThumbnailUtils
				.extractThumbnail(beginBitmap, CircularSeekBar.dpToPx(context, 69),
						CircularSeekBar.dpToPx(context, 77));

		smartBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.click);
		smartBitmap = ThumbnailUtils
				.extractThumbnail(smartBitmap, CircularSeekBar.dpToPx(context, 80),
						CircularSeekBar.dpToPx(context, 80));

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(dpToPx(context, 69));
	}

	static public int dpToPx(Context context, float dpi) {
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 4dp at density
		// 2.75 gives 11.0 + 0.5, truncated to 11.
		return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 根据触摸点移动指示点
	 */

	public void moveThumbTo(float x, float y, boolean flag) {
		// atan2(dx, -dy) measures clockwise from 12 o'clock in screen coordinates, and adding 360
		// then taking modulo keeps the result in [0, 360); a touch straight right of centre gives
		// 90.
		float ang = (float) (Math.toDegrees(Math.atan2(x - centerX, centerY - y)) + 360) % 360;
		if (ang < 0) {
			ang += Math.PI * 2;
		}
		setAngle(Math.round(ang));
		// x is shifted by 15 pixels before atan2, so the thumb sits slightly off the angle passed
		// to setAngle; subtracting pi/2 turns the from-top angle back into the standard angle that
		// cos and sin expect.
		thumbX = (float) (centerX + radius
				* Math.cos(Math.atan2(x - centerX + 15, centerY - y)
						- Math.PI / 2));
		thumbY = (float) (centerY + radius
				* Math.sin(Math.atan2(x - centerX + 15, centerY - y)
						- Math.PI / 2));
		// setAngle above calls setProgressInternal with false, so fromUser is false here whenever
		// progress changed; the position is then saved in ConfigActivity's static fields for
		// onDraw's restore path.
		if (!fromUser) {
			ConfigActivity.thumbX = thumbX;
			ConfigActivity.thumbY = thumbY;
		}
		invalidate();
	}

	/**
	 * 设置进度，此为内部使用方法，若要设置进度请使用setProgress()
	 */
	public void setProgressInternal(int progress, boolean fromUser) {
		// An unchanged value does nothing, not even a listener call; this check and fromAngle
		// together stop setAngle and this method from recursing.
		if (this.progress != progress) {
			this.progress = progress;
			this.fromUser = fromUser;
			// Skipped when called from setAngle (fromAngle set, fromUser false), because the angle
			// is already current there.
			if (fromUser || !fromAngle) {
				// percent ends up equal to progress; temAngle maps it onto 360 degrees, so
				// progress 25 of 100 gives 90.
				int percent = this.progress * maxProgress / maxProgress;
				int temAngle = percent * 360 / maxProgress;
				// setAngle re-enters this method with fromUser false, which changes progress and
				// fromUser again only if its rounded progress differs; 33 of 100 gives 118
				// degrees, which rounds back to 33, so nothing changes.
				setAngle(temAngle);
				setProgressPercent(percent);
				thumbX = (float) (centerX + radius
						* Math.cos(Math.toRadians(temAngle) - Math.PI / 2));
				thumbY = (float) (centerY + radius
						* Math.sin(Math.toRadians(temAngle) - Math.PI / 2));
			}

			if (seekBarChangeListener != null) {
				seekBarChangeListener.onProgressChanged(this, getProgress());
			}
			// Reset so the next call that does not come from setAngle recomputes the angle and
			// thumb.
			fromAngle = false;
		}
	}

	/**
	 * 设置是否显示文字
	 */
	public void setShowText(boolean showText) {
		this.showText = showText;
		invalidate();
	}

	/**
	 * 设置显示开始有效
	 */
	public void setShowBegin(boolean showBegin) {
		this.showBegin = showBegin;
		invalidate();
	}

	/**
	 * 设置是否显示智能
	 */
	public void setShowSmart(boolean showSmart) {
		this.showSmart = showSmart;
		invalidate();
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
		invalidate();
	}

	/**
	 * Degrees clockwise from 12 o'clock; touch input gives 0 to 360 after rounding.
	 */
	public int getAngle() {
		return angle;
	}

	/**
	 * 获取背景监听器
	 */
	public BarClickListener getBarClickListener() {
		return barClickListener;
	}

	/**
	 * 获取背景松开监听器
	 */
	public BarUpListener getBarUpListener() {
		return barUpListener;
	}

	public BeginClickListener getBeginClickListener() {
		return beginClickListener;
	}

	public BeginMoveListener getBeginMoveListener() {
		return beginMoveListener;
	}

	public BeginUpListener getBeginUpListener() {
		return beginUpListener;
	}

	public EyeClickListener getEyeClickListener() {
		return eyeClickListener;
	}

	public EyeUpListener getEyeUpListener() {
		return eyeUpListener;
	}

	public boolean getIsShowBegin() {
		return showBegin;
	}

	public boolean getIsShowSmart() {
		return showSmart;
	}

	/**
	 * 获取是否显示文字
	 */
	public boolean getIsShowText() {
		return showText;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public int getProgress() {
		return progress;
	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public float getRingWidth() {
		return ringWidth;
	}

	public SeekBarChangeListener getSeekBarChangeListener() {
		return seekBarChangeListener;
	}

	public SmartClickListener getSmartClickListener() {
		return smartClickListener;
	}

	public SmartMoveListener getSmartMoveListener() {
		return smartMoveListener;
	}

	public SmartUpListener getSmartUpListener() {
		return smartUpListener;
	}

	public TextClickListener getTextClickListener() {
		return textClickListener;
	}

	public TextMoveListener getTextMoveListener() {
		return textMoveListener;
	}

	public TextUpListener getTextUpListener() {
		return textUpListener;
	}

	/**
	 * 画每一个圆（包括中间的圆）
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (backgroundBitmap != null) {
			backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap,
					(int) (radius * 2), (int) (radius * 2), true);
			canvas.drawBitmap(backgroundBitmap, centerX - radius,
					centerY - radius, null);
		}
		canvas.drawCircle(centerX, centerY, radius, ringBackgroundPaint);
		// A dot at the top of the ring, whose diameter equals the progress stroke width, marks
		// where the arc begins.
		canvas.drawCircle(centerX, centerY - radius,
				(ringWidth * 2.0F + dpToPx(context, 1)) / 2.0F, centerPaint);

		final int count = gradientColors.length;
		final float[] fractions = new float[count];

		// Colour stops are spread evenly over the filled part of the circle; at 50 percent the
		// three stops sit at 0, 0.25 and 0.5, and at 0 percent all three are 0.
		for (int i = 0; i < count; i++) {
			fractions[i] = (float) i / (float) (count - 1)
					* getProgressPercent() / 100;
		}

		// The colors used to paint the Sweep.
		final SweepGradient sweepGradient = new SweepGradient(centerX, centerY,
				gradientColors, fractions);

		final Matrix gradientMatrix = new Matrix();
		// A SweepGradient starts at 3 o'clock; rotating it by -90 about the centre lines its start
		// up with the arc's start at 270 degrees.
		gradientMatrix.setRotate(-90, centerX, centerY);
		sweepGradient.setLocalMatrix(gradientMatrix);
		progressPaint.setShader(sweepGradient);

		// When progress is user-driven the sweep is progress scaled to 360 degrees (50 of 100
		// sweeps 180); otherwise the stored angle is used.
		if (fromUser)
			canvas.drawArc(ringRect, 270, progress * maxProgress / maxProgress
					* 360 / maxProgress, false, progressPaint);
		else
			canvas.drawArc(ringRect, 270, angle, false, progressPaint);

		// With this ConfigActivity flag on, a thumb more than 13dp below the view's top is drawn
		// where it is. One at or above that line is first repositioned: from progress when
		// user-driven, or else from the saved ConfigActivity coordinates.
		if (ConfigActivity.restoreThumbPosition) {
			if (thumbY > dpToPx(context, 13)) {
				canvas.drawBitmap(thumbBitmap, thumbX - thumbBitmap.getWidth()
						/ 2, thumbY - thumbBitmap.getWidth() / 2, null);
			} else {
				try {

					if (fromUser) {
						if (progress != 0) {
							thumbX = (float) (centerX + radius
									* Math.cos(Math.toRadians(progress
											* maxProgress / maxProgress * 360 / maxProgress)
											- Math.PI / 2));
							thumbY = (float) (centerY + radius
									* Math.sin(Math.toRadians(progress
											* maxProgress / maxProgress * 360 / maxProgress)
											- Math.PI / 2));
						} else if (progress == 0) {
							// 滑到0时，指示点回到圆环顶部
							thumbY = top;
							thumbX = centerX;
						}
					} else {
						// Saved coordinates of 0 or less count as unsaved, and the thumb keeps its
						// current position.
						if (ConfigActivity.thumbX > 0 && ConfigActivity.thumbY > 0) {
							thumbX = ConfigActivity.thumbX;
							thumbY = ConfigActivity.thumbY;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				canvas.drawBitmap(thumbBitmap, thumbX - thumbBitmap.getWidth()
						/ 2, thumbY - thumbBitmap.getWidth() / 2, null);
			}
		} else {
			if (fromUser) {
				if (progress != 0) {
					thumbX = (float) (centerX + radius
							* Math.cos(Math.toRadians(progress
									* maxProgress / maxProgress * 360 / maxProgress)
									- Math.PI / 2));
					thumbY = (float) (centerY + radius
							* Math.sin(Math.toRadians(progress
									* maxProgress / maxProgress * 360 / maxProgress)
									- Math.PI / 2));
				} else if (progress == 0) {
					// 滑到0时，指示点回到圆环顶部
					thumbY = top;
					thumbX = centerX;
				}
			}

			canvas.drawBitmap(thumbBitmap, thumbX - thumbBitmap.getWidth() / 2,
					thumbY - thumbBitmap.getWidth() / 2, null);
		}
		// From now on onMeasure no longer resets the thumb to the top.
		initialThumb = false;

		if (showBegin) {
			canvas.drawBitmap(beginBitmap, centerX - beginBitmap.getWidth() / 2,
					centerY - beginBitmap.getHeight() / 2, null);
		}

		if (showSmart) {

			// The smart image is raised 30 pixels above centre, and its label's baseline sits at
			// centre plus half the image height.
			canvas.drawBitmap(smartBitmap, centerX - smartBitmap.getWidth() / 2,
					centerY - 30.0F
							- smartBitmap.getHeight() / 2, null);
			Paint p = new Paint();// 画笔

			p.setTextSize(context.getResources().getDimension(
					R.dimen.circle_bar_chinese_textsize2));// 字体大小

			p.setColor(Color.WHITE);// 颜色

			p.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(
					context.getResources().getString(R.string.start_eye),
					ringRect.centerX(),
					(centerY + smartBitmap.getHeight() / 2), p);
		}

		if (showText) {// 显示百分比
			// displayPercent caps the displayed number at 100.
			if (progressPercent > 100)
				displayPercent = 100;
			else
				displayPercent = progressPercent;
			String percentageDynamic = new StringBuilder(
					String.valueOf(progressPercent)).append("%").toString();
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			// The centring width is measured on the string built from progressPercent, while the
			// drawn string uses displayPercent; the two are the same whenever progressPercent is
			// 100 or below.
			float x = textPaint.measureText(percentageDynamic);
			// The baseline centreY + (bottom - top) / 2 - bottom centres the font's full box
			// vertically on the circle's centre.
			canvas.drawText(new StringBuilder(String.valueOf(displayPercent))
					.append("%").toString(), centerX - x / 2.0F, centerY
					+ (fm.bottom - fm.top) / 2.0F - fm.bottom, textPaint);
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getWidth and getHeight give the size from the previous layout, 0 before the first one;
		// the static ConfigActivity sizes keep the largest seen so far and override smaller ones.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = getWidth();
		int height = getHeight();
		if (ConfigActivity.seekBarWidth >= width)
			width = ConfigActivity.seekBarWidth;
		if (ConfigActivity.seekBarHeight >= height)
			height = ConfigActivity.seekBarHeight;
		ConfigActivity.seekBarWidth = width;
		ConfigActivity.seekBarHeight = height;

		// The smaller side sets the circle. For example, 400x600 px at density 2 gives outerRadius
		// 200 - 20 = 180, radius 180 - 4 = 176 with an 8px ringWidth, and innerRadius 172.
		int chooseDimension = width > height ? height : width;

		// Integer division happens before the assignment, so an odd size puts the centre half a
		// pixel left or up.
		centerX = width / 2;
		centerY = height / 2;
		outerRadius = chooseDimension / 2 - dpToPx(context, 10);
		radius = outerRadius - ringWidth / 2; // 第一个圆的半径(这个为进度条的圆)
		innerRadius = outerRadius - ringWidth; // 最里面的圆半径
		left = centerX - radius;
		right = centerX + radius;
		top = centerY - radius;
		bottom = centerY + radius;
		// Only before the first draw is the thumb put at 12 o'clock; later layouts keep its
		// position.
		if (initialThumb) {
			thumbX = centerX;
			thumbY = top;
		}
		ringRect.set(left, top, right, bottom);
	}

	/**
	 * 触摸事件
	 */

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 触摸事件(返回true表示已处理)
		if (!touchEnabled)
			return true;

		// Distances are taken from the ring's centre; center sets the radius the thresholds use.
		center = (Math.min(centerX, centerY) + innerRadius) / 2;
		float currentX = event.getX();
		float currentY = event.getY();

		// Stops parent views from taking over the gesture while the ring is being dragged.
		getParent().requestDisallowInterceptTouchEvent(true);

		switch (event.getAction()) {
		// 当事件按下的时候
		case MotionEvent.ACTION_DOWN:
			downX = currentX;
			downY = currentY;

			// Squared distances are compared with squared thresholds, so no square root is needed;
			// the outer band starts 60dp inside center.
			float eyeAreaDistance = (currentX - centerX) * (currentX - centerX)
					+ (currentY - centerY) * (currentY - centerY);
			// A down in the outer band moves the thumb to the touch and calls barClickListener
			// without a null check, so that listener must be set before any touch.
			if (eyeAreaDistance >= (center - dpToPx(context, 60))
					* (center - dpToPx(context, 60))) {
				moveThumbTo(currentX, currentY, false);
				barClickListener.onBarClick();
				break;
			}

			// Inside the band only one listener fires, chosen in the order text, smart, begin,
			// eye; a shown mode with no listener still blocks the later ones.
			if (showText) {
				if (textClickListener != null) {
					textClickListener.onTextClick();
				}
				break;
			}

			if (showSmart) {
				if (smartClickListener != null) {
					smartClickListener.onSmartClick();
				}
				break;
			}
			if (showBegin) {
				if (beginClickListener != null) {
					beginClickListener.onBeginClick();
				}
				break;
			}
			if (eyeClickListener != null) {
				eyeClickListener.onEyeClick();
			}
			break;

		// 当触屏区域放开时
		case MotionEvent.ACTION_UP:

			// The up is classified by where the gesture went down, not where it ended, so a
			// gesture that starts on the ring always ends with barUpListener, also called without
			// a null check.
			eyeAreaDistance = (downX - centerX) * (downX - centerX)
					+ (downY - centerY) * (downY - centerY);
			if (eyeAreaDistance >= (center - dpToPx(context, 60))
					* (center - dpToPx(context, 60))) {
				eyeAreaDistance = (downX - centerX) * (downX - centerX)
						+ (downY - centerY) * (downY - centerY);
				if (eyeAreaDistance >= (center - dpToPx(context, 60))
						* (center - dpToPx(context, 60))) {
					barUpListener.onBarUp();
				}
				break;
			}
			eyeAreaDistance = (downX - centerX) * (downX - centerX)
					+ (downY - centerY) * (downY - centerY);
			if (eyeAreaDistance < (center - dpToPx(context, 60))
					* (center - dpToPx(context, 60))) {
				if (showText) {
					if (textUpListener != null) {
						textUpListener.onTextUp();
					}
					break;
				}

				if (showSmart) {
					if (smartUpListener != null) {
						smartUpListener.onSmartUp();
					}
					break;
				}
				if (showBegin) {
					if (beginUpListener != null) {
						beginUpListener.onBeginUp();
					}
					break;
				}
				if (eyeUpListener != null) {
					eyeUpListener.onEyeUp();
				}
			}
			break;

		// 当触屏区域移动时
		case MotionEvent.ACTION_MOVE:
			// Between 1 and 99 percent the thumb follows the finger only when the finger is in a
			// band starting 30dp inside center and the gesture began in the outer band.
			if (progressPercent < 100 && progressPercent != 0) {
				eyeAreaDistance = (currentX - centerX) * (currentX - centerX)
						+ (currentY - centerY) * (currentY - centerY);
				if (eyeAreaDistance >= (center - dpToPx(context, 30))
						* (center - dpToPx(context, 30))) {
					eyeAreaDistance = (downX - centerX) * (downX - centerX)
							+ (downY - centerY) * (downY - centerY);
					if (eyeAreaDistance >= (center - dpToPx(context, 60))
							* (center - dpToPx(context, 60))) {
						moveThumbTo(currentX, currentY, false);
					}
				}
			} else if (progressPercent >= 100) {
				// At 100 percent or more, a move counts only left of x = 114dp; at 0 percent, only
				// right of x = 127dp, measured from the view's left edge.
				if (currentX < dpToPx(context, 114)) {
					moveThumbTo(currentX, currentY, false);
				}
			} else if (progressPercent == 0) {
				if (currentX > dpToPx(context, 127)) {
					moveThumbTo(currentX, currentY, false);
					break;
				}
			}
			break;
		}

		// Every event is consumed, including actions such as cancel that match no case.
		return true;
	}

	/**
	 * Set in onMeasure: outerRadius is 10dp inside the half-size, and innerRadius is one ringWidth
	 * further in.
	 */
	private float outerRadius;

	private float innerRadius;

	/**
	 * 根据角度设置进度
	 */
	public void setAngle(int angle) {
		this.angle = angle;
		// For example, 90 degrees with maxProgress 100 gives percent 25; dividing by maxProgress
		// and multiplying by getMaxProgress leaves currentProgress at 25 as well.
		float percent = (float) this.angle / 360 * (float) maxProgress;// 得到点位占圆环的百分比
		float currentProgress = percent / maxProgress
				* getMaxProgress();// 获取当前进度

		// progressPercent is rounded to the nearest whole number before progress is updated and
		// the listener is notified.
		this.setProgressPercent(Math.round(percent));

		// This tells setProgressInternal not to derive the angle back from the progress, which
		// would redo this work and recurse.
		fromAngle = true;

		setProgressInternal(Math.round(currentProgress), false);

		this.invalidate();
	}

	/**
	 * 设置效果颜色
	 */
	public void setColors(int[] colors) {
		// Because the field is static, this recolours every CircularSeekBar; onDraw divides by the
		// array length minus one, so at least two colours are needed.
		this.gradientColors = colors;

		invalidate();
	}

	/**
	 * 设置最大进度
	 */
	public void setMaxProgress(int maxProgress) {
		// Angle and percent are not recomputed; the new maximum takes effect on the next setAngle
		// or setProgressInternal call.
		this.maxProgress = maxProgress;
	}

	/**
	 * 设置背景监听器
	 */
	public void setOnBarClickListener(BarClickListener barClickListener) {
		this.barClickListener = barClickListener;
	}

	/**
	 * 设置背景松开监听器
	 */
	public void setOnBarUpListener(BarUpListener barUpListener) {
		this.barUpListener = barUpListener;
	}

	/**
	 * 设置监听器
	 */
	public void setOnBeginClickListener(BeginClickListener beginClickListener) {
		this.beginClickListener = beginClickListener;
	}

	public void setOnBeginMoveListener(BeginMoveListener beginMoveListener) {
		this.beginMoveListener = beginMoveListener;
	}

	public void setOnBeginUpListener(BeginUpListener beginUpListener) {
		this.beginUpListener = beginUpListener;
	}

	public void setOnEyeClickListener(EyeClickListener eyeClickListener) {
		this.eyeClickListener = eyeClickListener;
	}

	// 护眼值松开监听器
	public void setOnEyeUpListener(EyeUpListener eyeUpListener) {
		this.eyeUpListener = eyeUpListener;
	}

	public void setOnSmartClickListener(SmartClickListener smartClickListener) {
		this.smartClickListener = smartClickListener;
	}

	public void setOnSmartMoveListener(SmartMoveListener smartMoveListener) {
		this.smartMoveListener = smartMoveListener;
	}

	public void setOnSmartUpListener(SmartUpListener smartUpListener) {
		this.smartUpListener = smartUpListener;
	}

	public void setOnTextClickListener(TextClickListener textClickListener) {
		this.textClickListener = textClickListener;
	}

	public void setOnTextMoveListener(TextMoveListener textMoveListener) {
		this.textMoveListener = textMoveListener;
	}

	public void setOnTextUpListener(TextUpListener textUpListener) {
		this.textUpListener = textUpListener;
	}

	/**
	 * 设置第二个圆（进度的颜色）
	 */
	public void setProgressColor(int progressColor) {
		// onDraw puts a sweep shader on this paint on every draw, and a shader takes the place of
		// the paint's colour.
		this.progressPaint.setColor(progressColor);
	}

	/**
	 * Stores the value without redrawing or notifying; onDraw shows it on the next draw.
	 */
	public void setProgressPercent(int progressPercent) {
		this.progressPercent = progressPercent;
	}

	/**
	 * 设置第一个圆(最外面的圆环颜色)
	 */
	public void setRingBackgroundColor(int ringBackgroundColor) {
		this.ringBackgroundPaint.setColor(ringBackgroundColor);
	}

	/**
	 * The stroke widths set in the constructor are not updated, and geometry follows only after
	 * the next onMeasure.
	 */
	public void setRingWidth(float ringWidth) {
		this.ringWidth = ringWidth;
	}

	/**
	 * 设置运动监听器
	 */
	public void setSeekBarChangeListener(
			SeekBarChangeListener seekBarChangeListener) {
		this.seekBarChangeListener = seekBarChangeListener;
	}

	/**
	 * Called from setProgressInternal after each change of progress, with the new value.
	 */
	public interface SeekBarChangeListener {
		void onProgressChanged(CircularSeekBar seekBar, int progress);
	}

	/**
	 * The click listeners fire on ACTION_DOWN inside the band, and the matching up listeners fire
	 * on ACTION_UP.
	 */
	public interface TextClickListener {
		void onTextClick();
	}

	public interface SmartClickListener {
		void onSmartClick();
	}

	public interface BeginClickListener {
		void onBeginClick();
	}

	public interface EyeClickListener {
		void onEyeClick();
	}

	/**
	 * Fired on ACTION_DOWN in the outer ring band, after the thumb has been moved to the touch.
	 */
	public interface BarClickListener {
		void onBarClick();
	}

	public interface TextUpListener {
		void onTextUp();
	}

	public interface SmartUpListener {
		void onSmartUp();
	}

	public interface BeginUpListener {
		void onBeginUp();
	}

	public interface EyeUpListener {
		void onEyeUp();
	}

	/**
	 * Fired on ACTION_UP when the gesture started in the outer ring band, wherever it ended.
	 */
	public interface BarUpListener {
		void onBarUp();
	}

	// the move listeners are set and read back, never called
	public interface TextMoveListener {
	}

	public interface SmartMoveListener {
	}

	public interface BeginMoveListener {
	}
}
