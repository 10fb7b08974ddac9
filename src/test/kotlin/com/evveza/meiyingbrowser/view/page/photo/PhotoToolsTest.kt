/*
 * Robolectric tests for the photo tools: the picker, scan cleanup, crop, text extraction,
 * automatic and painted cleanup, and scene recognition. NATIVE graphics mode makes canvas drawing
 * and bitmap encoding real, so the tests can check actual pixel colours. Each test first writes a
 * synthetic photo into the media store with photo(). It then starts the tool with that file's path
 * under image_path, or walks to it from the home screen, and uses Host to wait for the
 * asynchronous work. Before a confirm, screens that frame the picture with CropImageView are
 * waited on until their drawable has loaded and are then drawn once with render().
 */
package com.evveza.meiyingbrowser.view.page.photo

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.model.entity.local.GlobalData
import com.evveza.meiyingbrowser.model.entity.response.OCRSceneData
import com.evveza.meiyingbrowser.view.page.main.shownHome
import com.evveza.meiyingbrowser.view.page.main.MainActivity
import com.evveza.meiyingbrowser.view.page.photo.auto.AutoCleanActivity
import com.evveza.meiyingbrowser.view.page.photo.extract.ExtractMsgActivity
import com.evveza.meiyingbrowser.view.page.photo.extract.ExtractResultActivity
import com.evveza.meiyingbrowser.view.page.photo.paintclean.PaintCleanActivity
import com.evveza.meiyingbrowser.view.page.photo.pick.PhotoPickActivity
import com.evveza.meiyingbrowser.view.page.photo.recognize.OCRScenceResultActivity
import com.evveza.meiyingbrowser.view.page.photo.recognize.OCRSceneCropActivity
import com.evveza.meiyingbrowser.view.page.photo.scan.ScanFileActivity
import com.evveza.meiyingbrowser.view.widget.CropImageView
import com.evveza.meiyingbrowser.view.widget.DrawingView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.Host
import util.BitmapEncoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Counts the photos made in this test. JUnit creates a new instance for every test, so the
     * count restarts each time; it keeps DATE_ADDED increasing even for photos made within the
     * same second.
     */
    private var photos = 0

    companion object {
        /** The red mark on each photo, in its pixels. */
        val MARK = android.graphics.RectF(185f, 50f, 215f, 85f)
    }

    @Before
    fun host() {
        Host.startDevice(app)
        GlobalData.putIsAuthorization()
        // The picker can list the album only when this read permission has been granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }


    /**
     * A photo taken an hour ago, put in the media store as a camera app would: printed text, a blue
     * stroke of handwriting, a sky-blue top and a red mark. Returns its file.
     */
    private fun photo(): String {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // The top band, 40 pixels high, in rgb(60, 120, 240); tests check this colour later to
        // show that cleanup left it alone.
        canvas.drawRect(0f, 0f, 400f, 40f, Paint().apply { color = Color.rgb(60, 120, 240) })
        // Black printed text on a baseline at y 130, 48 pixels tall, so its glyphs cross row 120.
        canvas.drawText("HELLO 2024", 30f, 130f, Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true })
        // The handwriting stroke runs from (20, 170) to (380, 180); at x 200 it is at y 170 +
        // 180/360 × 10 = 175.
        canvas.drawLine(20f, 170f, 380f, 180f, Paint().apply { color = Color.rgb(30, 60, 220); strokeWidth = 6f })
        canvas.drawRect(MARK, Paint().apply { color = Color.RED })
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.nanoTime()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
            // The time is in seconds and one hour back, plus the counter: the first photo gets now
            // − 3599, the second now − 3598, so the later photo sorts first.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 - 3600 + ++photos)
            // The entry is pending while its bytes are written and is cleared once the PNG has
            // been stored.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.contentResolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        // The newest DATA path is this photo's, because its DATE_ADDED is the largest so far.
        return albumPaths().first()
    }

    /** The album's files, newest first. */
    private fun albumPaths(): List<String> = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media.DATA), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")!!.use {
        // Reads column 0, the DATA path, until moveToNext returns false; use closes the cursor,
        // and an empty album gives an empty list.
        generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
    }

    /** Taps the picker's first photo and confirms; returns the picker's result. */
    private fun pickFirst(picker: PhotoPickActivity): Intent {
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        // Layout is needed before the holder at position 0 exists.
        grid.measure(0, 0); grid.layout(0, 0, 320, 600)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        return shadowOf(picker).resultIntent
    }

    /** Draws the screen once, as the device's display would. */
    private fun render(activity: Activity) {
        val root = activity.window.decorView
        // Needs a laid-out decor view, because createBitmap rejects a width or height of zero.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /**
     * setup runs the activity through create, start and resume, with the photo's path in
     * image_path.
     */
    private fun <T : Activity> start(type: Class<T>, path: String): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("image_path", path)).setup().get()

    @Test
    fun theHomeToolPicksAPhotoThenOpensItsScreen() {
        photo()
        // Two photos; the second is the newest, so the picker's first cell should be this one.
        val path = photo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.shownHome()
        home.requireView().findViewById<View>(R.id.btn_file_scan).performClick()
        // Gives the tool button's click time to start the picker.
        Host.run(100)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(PhotoPickActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(PhotoPickActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(2, grid.adapter!!.itemCount)
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with nothing selected must leave the picker open.
        assertTrue(!picker.isFinishing)
        val result = pickFirst(picker)
        assertEquals(path, result.getStringExtra("image_path"))
        // Passing the picker's result back to MainActivity must start the scan screen on the same
        // path.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result)
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanFileActivity::class.java.name, scan.component!!.className)
        assertEquals(path, scan.getStringExtra("image_path"))
    }

    @Test
    fun scanningShowsTheHandwritingRemovedAndComparesOnHold() {
        val scan = start(ScanFileActivity::class.java, photo())
        scan.findViewById<View>(R.id.btnClearWrite).performClick()
        Host.waitFor { scan.viewModel.imageResult.value != null }
        Host.run(200)
        val processed = scan.findViewById<ImageView>(R.id.ivNewPreview)
        assertEquals(View.VISIBLE, processed.visibility)
        val shown = (processed.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // (200, 175) lies on the blue stroke, so after cleanup it must be white.
        assertEquals(Color.WHITE, shown.getPixel(200, 175))
        // Somewhere along row 120 between x 30 and 299, a pixel with red below 80 shows that the
        // dark printed text survived.
        assertTrue((30 until 300).any { Color.red(shown.getPixel(it, 120)) < 80 })
        val compare = scan.findViewById<View>(R.id.btnComparison)
        // Holding the compare button shows the original; releasing it shows the processed image
        // again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.ivOriginPreview).visibility)
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, processed.visibility)
    }

    @Test
    fun aCropComesBackToTheScanScreen() {
        val scan = start(ScanFileActivity::class.java, photo())
        scan.findViewById<View>(R.id.btnCrop).performClick()
        val request = shadowOf(scan).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(com.evveza.meiyingbrowser.view.page.photo.crop.CropActivity::class.java, request.intent).setup().get()
        Host.waitFor { (crop.findViewById<View>(R.id.crop_view) as com.evveza.meiyingbrowser.view.widget.CropImageView).imageDrawable != null }
        render(crop)
        crop.findViewById<View>(R.id.btn_confirm).performClick()
        // The crop screen's result names a file that must already hold data.
        val cropped = shadowOf(crop).resultIntent.getStringExtra("CROP_IMAGE")!!
        assertTrue(File(cropped).length() > 0)
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.btnComparison).visibility)
        // Once the crop result comes back, the scan screen works on the cropped file.
        assertEquals(cropped, scan.getImagePath())
    }

    @Test
    fun extractedTextIsShownAndCounted() {
        val extract = start(ExtractMsgActivity::class.java, photo())
        Host.waitFor { extract.findViewById<View>(R.id.crop_view).let { (it as com.evveza.meiyingbrowser.view.widget.CropImageView).imageDrawable != null } }
        extract.findViewById<View>(R.id.btn_all_range).performClick()
        render(extract)
        extract.findViewById<View>(R.id.btn_confirm).performClick()
        // Text extraction may take up to 60000 before the result screen opens.
        val next = Host.nextActivity(extract, 60000)
        assertTrue(next is ExtractResultActivity)
        val text = next!!.findViewById<android.widget.EditText>(R.id.et_input_text).text.toString()
        assertTrue(text, text.contains("HELLO"))
        // Confirming on the result screen copies the shown text, unchanged, to the clipboard.
        next.findViewById<View>(R.id.btn_confirm).performClick()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals(text, clip.getItemAt(0).text.toString())
    }

    private fun autoClean(): AutoCleanActivity {
        val auto = start(AutoCleanActivity::class.java, photo())
        // The confirm and reset buttons are only tested once the picture has loaded into the crop
        // view.
        Host.waitFor { auto.findViewById<CropImageView>(R.id.crop_view).imageDrawable != null }
        return auto
    }

    @Test
    fun autoCleanFillsTheWholeRangeAndSavesToTheAlbum() {
        val auto = autoClean()
        auto.findViewById<View>(R.id.btn_reset).performClick()
        render(auto)
        val view = auto.findViewById<CropImageView>(R.id.crop_view)
        // After reset, the frame covers the whole view, from (0, 0) to its width and height.
        assertEquals(android.graphics.Rect(0, 0, view.width, view.height), view.cropRect)
        auto.findViewById<View>(R.id.btn_confirm).performClick()
        Host.waitFor { auto.findViewById<View>(R.id.btn_save).visibility == View.VISIBLE }
        // The range sent ends inside the picture; the server fills it with one colour, and only it.
        val range = view.getCropData(400, 200, false)
        assertTrue(range.left + range.width < 400 && range.top + range.height < 200)
        // The range's horizontal centre must be within 2 pixels of the picture's centre at 200.
        assertEquals(200f, range.left + range.width / 2f, 2f)
        val fixed = BitmapEncoder.decode(auto.viewModel.getResultLiveData().value!!.image)
        // Reads every pixel of the range; the left edge is clamped at 0 before it is used as a
        // pixel x.
        val inside = (maxOf(0, range.left) until range.left + range.width).flatMap { x -> (range.top until range.top + range.height).map { y -> fixed.getPixel(x, y) } }
        assertEquals(1, inside.toSet().size)
        // The top band must keep its colour at (390, 20).
        assertEquals(Color.rgb(60, 120, 240), fixed.getPixel(390, 20))
        auto.findViewById<View>(R.id.btn_save).performClick()
        // Saving shows exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount())
        val saved = albumPaths().first()
        // The saved file is the newest in the album, and at the range's corner it holds the fill
        // colour.
        assertEquals(inside.first(), android.graphics.BitmapFactory.decodeFile(saved).getPixel(maxOf(0, range.left), range.top))
        val picker = Robolectric.buildActivity(PhotoPickActivity::class.java).setup().get()
        // The picker must list the saved result as its first, newest photo.
        assertEquals(saved, pickFirst(picker).getStringExtra("image_path"))
    }

    @Test
    fun theCropFrameIsPutBackInsideItsView() {
        val view = CropImageView(app)
        // The view is 200 wide and 100 high; the frame is clamped in the view's own coordinates,
        // not its parent's.
        view.layout(50, 0, 250, 100)
        view.cropRect.set(-10, 10, 40, 60)
        view.clampCropRect()
        assertEquals(0, view.cropRect.left)
        view.cropRect.set(180, 10, 230, 60)
        view.clampCropRect()
        // A 50-wide frame from 180 to 230 runs past the right edge at 200, so it is shifted to
        // start at 200 − 50 = 150, keeping its width.
        assertEquals(150, view.cropRect.left)
    }

    @Test
    fun autoCleanRotatesByAQuarterTurnPerTap() {
        val auto = autoClean()
        auto.findViewById<View>(R.id.btn_rotate_90).performClick()
        // Gives the rotation time to finish before the angle is read.
        Host.run(1000)
        assertEquals(90f, auto.findViewById<View>(R.id.crop_view).rotation)
    }

    @Test
    fun paintCleanFillsExactlyTheStrokedMark() {
        val paint = start(PaintCleanActivity::class.java, photo())
        Host.run(500)
        val drawing = paint.findViewById<DrawingView>(R.id.drawingView)
        // The picture fills the view and is centred (its centre crop): picture pixels to view pixels.
        val scale = maxOf(drawing.width / 400f, drawing.height / 200f)
        // With a 400x400 view the scale is max(1, 2) = 2, so picture x 183 maps to 200 + (183 −
        // 200) × 2 = 166 in the view.
        val x = { px: Float -> drawing.width / 2f + (px - 200f) * scale }
        val y = { py: Float -> drawing.height / 2f + (py - 100f) * scale }
        val t = SystemClock.uptimeMillis()
        // One drag from 2 pixels outside MARK's top-left corner to 2 pixels outside its
        // bottom-right corner, ended with UP, covers the mark.
        drawing.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x(MARK.left - 2), y(MARK.top - 2), 0))
        drawing.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x(MARK.right + 2), y(MARK.bottom + 2), 0))
        drawing.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x(MARK.right + 2), y(MARK.bottom + 2), 0))
        paint.findViewById<View>(R.id.btnConfirm).performClick()
        Host.waitFor { paint.viewModel.resultLiveData.value != null }
        val fixed = BitmapEncoder.decode(paint.viewModel.resultLiveData.value!!.image)
        // Every pixel of MARK must become the white background, while the band pixel at (200, 20)
        // must keep its colour.
        for (px in MARK.left.toInt() until MARK.right.toInt()) for (py in MARK.top.toInt() until MARK.bottom.toInt()) {
            assertEquals(Color.WHITE, fixed.getPixel(px, py))
        }
        assertEquals(Color.rgb(60, 120, 240), fixed.getPixel(200, 20))
        assertEquals(View.VISIBLE, paint.findViewById<View>(R.id.btnComparisonOld).visibility)
    }

    @Test
    fun paintCleanWaitsForAPictureThatLoads() {
        // The path names a file that was never written, so no picture loads.
        val paint = start(PaintCleanActivity::class.java, File(app.cacheDir, "missing.png").path)
        Host.run(300)
        paint.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming before a picture has loaded must produce no result.
        assertNull(paint.viewModel.resultLiveData.value)
    }

    @Test
    fun anEmptyGalleryLeavesNoCursorOpen() {
        val picker = Robolectric.buildActivity(PhotoPickActivity::class.java).setup().get()
        // No photo is written in this test, so the album is empty; the picker's cursor must still
        // end up closed.
        assertTrue(picker.viewModel.cursor!!.isClosed)
    }

    @Test
    fun aResultRowWithoutAPictureShowsNone() {
        val adapter = com.evveza.meiyingbrowser.view.page.photo.recognize.OCRSceneResultAdapter()
        // A row whose first Baike field is null, with the picture url as given.
        val result = { url: String? -> OCRSceneData.Result(OCRSceneData.Result.BaikeInfo(null, "d", url), "k", "root", 0.9) }
        adapter.setData(listOf(result(photo()), result(null)))
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(app), 0)
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0)
        holder.itemView.layout(0, 0, 320, holder.itemView.measuredHeight)
        adapter.onBindViewHolder(holder, 0)
        // The same holder is bound first to the row with a picture and then to the row without
        // one; after 1000, the later, picture-less binding must leave the image empty.
        adapter.onBindViewHolder(holder, 1)
        Host.run(1000)
        assertNull(holder.imageView.drawable)
    }

    @Test
    fun theSceneIsRecognizedAndListed() {
        val crop = start(OCRSceneCropActivity::class.java, photo())
        Host.waitFor { (crop.findViewById<View>(R.id.crop_view) as com.evveza.meiyingbrowser.view.widget.CropImageView).imageDrawable != null }
        crop.findViewById<View>(R.id.btn_all_range).performClick()
        render(crop)
        crop.findViewById<View>(R.id.btn_confirm).performClick()
        // Recognition may take up to 20000 before the result screen opens.
        val next = Host.nextActivity(crop, 20000)
        assertTrue(next is OCRScenceResultActivity)
        val data = next!!.intent.getSerializableExtra("OCR_SCENE_DATA") as OCRSceneData
        assertTrue(data.result.isNotEmpty())
        // The result list shows one row for each recognised scene.
        assertEquals(data.result.size, next.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
