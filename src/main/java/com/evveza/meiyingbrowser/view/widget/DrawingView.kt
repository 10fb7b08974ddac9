/*
 * Lets the user paint white freehand strokes and maps them to crop rectangles. Touches build
 * currentPath, which joins paths on release. onDraw replays paths with one shared Paint, and undo
 * and redo shift strokes between paths and undonePaths. getCropRects scales each finished stroke's
 * bounds into a suitedWidth by suitedHeight frame.
 */
package com.evveza.meiyingbrowser.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.evveza.meiyingbrowser.model.entity.param.PathData

import java.math.BigDecimal
import java.math.RoundingMode

import logging.Logger

/**
 * 绘图视图
 *
 * @property paths 根据手势游标生成的路径Path
 * @property removedPaths 被删除的路径
 * @property undonePaths 回退的路径
 * @property currentPath 记录当前绘制的路径，并在onTouch中加入paths
 * @property brushSize 画笔大小
 * @property strokePaint 画笔
 * @property bitmapPaint 位图画笔
 */
class DrawingView constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
	private val paths = ArrayList<StrokePath>()
	
	//删除的路径
	private val removedPaths = ArrayList<StrokePath>()
	
	//撤销的路径
	private val undonePaths = ArrayList<StrokePath>()
	
	//画笔路径
	private lateinit var currentPath: StrokePath
	
	//笔尖的大小
	private var brushSize: Float = 0.toFloat()
	
	private lateinit var strokePaint: Paint
	private lateinit var bitmapPaint: Paint
	
	init {
		initPaint()
	}
	
	fun clearCanvas() {
		paths.clear()
		removedPaths.clear()
		undonePaths.clear()
		currentPath = StrokePath(Color.WHITE, brushSize)
		invalidate()
	}
	
	/**
	 * Get crop rects
	 *
	 * @param suitedWidth 用于生成结果路径的基准宽
	 * @param suitedHeight 用于生成结果路径的基准高
	 * @param exact 精确生成，否则按suitedWidth:suitedHeight的相对比例换算
	 * @return 各路径的裁剪区域，没有路径时返回null
	 */
	fun getCropRects(suitedWidth: Int, suitedHeight: Int, exact: Boolean): ArrayList<PathData>? {
		// An in-progress stroke lives in currentPath, not paths, so it yields no rectangle; with
		// no finished strokes the result is null, not an empty list.
		if (paths.size == 0) return null
		val rectFS = ArrayList<PathData>()
		for (path in paths) {
			val rectF = RectF()
			path.computeBounds(rectF, true)
			val vWidth = width.toFloat()
			val vHeight = height.toFloat()
			val left = rectF.left;val top = rectF.top;val w = rectF.width();val h = rectF.height()
			var cx = 0;var cy = 0;var cw = 0;var ch = 0
			// Mirror of h2w for a target wider than the view: it scales by suitedHeight / vHeight
			// and adds half of diff, the spare target width, to cx.
			fun w2h(){
				val diff = (suitedWidth * vHeight - suitedHeight * vWidth) / vHeight
				cx = (diff / 2 + suitedHeight * left / vHeight).toInt()
				cy = (suitedHeight * top / vHeight).toInt()
				cw = (suitedHeight * w / vHeight).toInt()
				ch = (suitedHeight * h / vHeight).toInt()
				val o = (0.5f - left / vWidth) * diff
				Logger.log(
					"offsetCw:${o}\n" +
							"cropTop:${top} cropLeft:${left} cropWidth:${w} cropHeight:${h}\n" +
							" top:${cy} left:${cx} width:${cw} height:${ch}"
				)
			}

			// Fits by width (suitedWidth / vWidth) and centres vertically by adding half of diff,
			// the spare target height: a 1000x1000 view into 500x1000 gives diff 500, so top 200
			// maps to cy 250 + 100 = 350.
			fun h2w(){
				//平移量应该是目标高度减去当前高度之差
				val diff = (suitedHeight * vWidth - suitedWidth * vHeight) / vWidth
				val offset = (0.5f - top / vHeight) * diff
				cy = (diff / 2 + suitedWidth * top / vWidth).toInt()
				cw = (suitedWidth * w / vWidth).toInt()
				cx = (suitedWidth * left / vWidth).toInt()
				ch = (suitedWidth * h / vWidth).toInt()
				Logger.log(
					"cy:${diff}offsetCy:${offset}\n" +
							"getWidth():${width}getHeight():${height}\n" +
							"cropTop:${top} cropLeft:${left} cropWidth:${w} cropHeight:${h}\n" +
							" top:${cy} left:${cx} width:${cw} height:${ch}"
				)
			}
			// Exact mode or equal aspect ratios use one width-based scale: view width 1080 and
			// suitedWidth 540 give scale 2.000, so left 100 becomes cx 50.
			if (exact || suitedHeight * vWidth == suitedWidth * vHeight) {
				val scale = BigDecimal.valueOf(getWidth().toLong()).divide(suitedWidth.toBigDecimal(), 3,
					RoundingMode.HALF_UP
				).toFloat()
				cx = (left / scale).toInt()
				cy = (top / scale).toInt()
				cw = (w / scale).toInt()
				ch = (h / scale).toInt()
				Logger.log(
					"cropLeft:${left} cropTop:${top} cropWidth:${w} cropHeight:${h}\n" +
							" top:${cy} left:${cx} width:${cw} height:${ch}"
				)
			} else if (suitedHeight * vWidth > suitedWidth * vHeight) {
				//视图比例比 suitedWidth:suitedHeight 更宽: 按宽度换算并在垂直方向居中偏移
				h2w()
			} else {
				w2h()
			}
			// Keeps the right edge at most suitedWidth - 1, e.g. cx 400 and cw 200 in width 500
			// give cw 99; cx and cy themselves are not clamped.
			if (cx + cw >= suitedWidth) {
				cw = suitedWidth - cx - 1
			}
			if (cy + ch >= suitedHeight) {
				ch = suitedHeight - cy - 1
			}
			rectFS.add(PathData(cx, cy, cw, ch))
			Logger.log("rectF: ${rectF.toString()}, left: ${cx}, top: ${cy}, width: ${cw}, height: ${ch} ,getWidth: ${getWidth()}" +
					",getHeight: ${getHeight()}")
		}
		
		return rectFS
	}
	
	fun redo() {
		if (undonePaths.size > 0) {
			val path = undonePaths.removeAt(undonePaths.size - 1)
			paths.add(path)
			invalidate()
		}
	}
	
	/**
	 * Undo and redo move the last stroke between paths and undonePaths like two stacks; each does
	 * nothing when its source list is empty.
	 */
	fun undo() {
		if (paths.size > 0) {
			val path = paths.removeAt(paths.size - 1)
			undonePaths.add(path)
			invalidate()
		}
	}
	
	fun initPaint() {
		strokePaint = Paint()
		currentPath = StrokePath(Color.WHITE, brushSize)
		strokePaint.apply {
			color = Color.WHITE
			style = Paint.Style.STROKE
			strokeJoin = Paint.Join.ROUND
			strokeCap = Paint.Cap.ROUND
		}
		bitmapPaint = Paint(Paint.DITHER_FLAG)
		brushSize = 30f
	}
	
	/**
	 * Renders the view, background included, into a new ARGB_8888 bitmap; the view must be laid
	 * out, because Bitmap.createBitmap rejects a zero width or height.
	 */
	fun getBitmap(): Bitmap {
		val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		draw(canvas)
		return bitmap
	}
	
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// strokePaint is shared, so width and colour are taken from each StrokePath before it is
		// drawn; the in-progress stroke is drawn last, on top.
		for (stroke in paths) {
			strokePaint.strokeWidth = stroke.brushThickness
			strokePaint.color = stroke.color
			canvas.drawPath(stroke, strokePaint)
		}
		if (!currentPath.isEmpty){
			strokePaint.strokeWidth = currentPath.brushThickness
			strokePaint.color = currentPath.color
			canvas.drawPath(currentPath, strokePaint)
		}
	}
	
	@SuppressLint("ClickableViewAccessibility") //捕获点击事件
	override fun onTouchEvent(event: MotionEvent): Boolean {
		val x: Float = event.x
		val y: Float = event.y
		
		// Returning true on ACTION_DOWN keeps the MOVE and UP events coming; other actions, such
		// as ACTION_CANCEL, return false without a redraw.
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				currentPath.color = Color.WHITE //点击的时候，标记了一个path,之后的移动中均使用这个path,抬起时添加至待绘制对象
				currentPath.brushThickness = brushSize
				currentPath.reset()
				currentPath.moveTo(x, y) //设置起始坐标
			}
			
			MotionEvent.ACTION_MOVE -> currentPath.lineTo(x, y) //移动过程中不断地使用lineTo设置路径
			
			MotionEvent.ACTION_UP -> {
				paths.add(currentPath) //当前Path对象加入待绘制列表
				// A new path is needed because the finished one now sits in paths, and the next
				// ACTION_DOWN would otherwise reset it.
				currentPath = StrokePath(Color.WHITE, brushSize)//new StrokePath()传递
			}
			
			else -> return false
		}
		
		invalidate()
		return true
	}
	
	/**
	 * Applies from the next ACTION_DOWN, which copies it into currentPath.
	 */
	fun setBrushSize(brushSize: Float) {
		this.brushSize = brushSize
	}
}
