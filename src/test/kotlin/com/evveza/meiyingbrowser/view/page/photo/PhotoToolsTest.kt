package com.evveza.meiyingbrowser.view.page.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.MatrixCursor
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
import com.evveza.meiyingbrowser.view.widget.DrawingView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.Host

/** The device's media store: its images, newest first. */
class DeviceImages : android.content.ContentProvider() {
    companion object { var rows = listOf<String>() }
    override fun onCreate() = true
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)).apply {
            rows.forEachIndexed { i, path -> addRow(arrayOf<Any>(rows.size - i, path)) }
        }
    override fun getType(uri: android.net.Uri): String? = null
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        Host.startDevice(app)
        GlobalData.putIsAuthorization()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }


    /** A photo on the device: printed text, a blue stroke of handwriting, a sky-blue top. */
    private fun photo(name: String = "photo.png"): String {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawRect(0f, 0f, 400f, 40f, Paint().apply { color = Color.rgb(60, 120, 240) })
        canvas.drawText("HELLO 2024", 30f, 130f, Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true })
        canvas.drawLine(20f, 170f, 380f, 180f, Paint().apply { color = Color.rgb(30, 60, 220); strokeWidth = 6f })
        val file = File(app.filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Draws the screen once, as the device's display would. */
    private fun render(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    private fun <T : Activity> start(type: Class<T>, path: String): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra("image_path", path)).setup().get()

    @Test
    fun theHomeToolPicksAPhotoThenOpensItsScreen() {
        val path = photo()
        DeviceImages.rows = listOf(path, "/sdcard/old.png")
        Robolectric.buildContentProvider(DeviceImages::class.java).create(MediaStore.AUTHORITY)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.shownHome()
        home.requireView().findViewById<View>(R.id.btn_file_scan).performClick()
        Host.run(100)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(PhotoPickActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(PhotoPickActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(2, grid.adapter!!.itemCount)
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(!picker.isFinishing)
        grid.measure(0, 0); grid.layout(0, 0, 320, 600)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals(path, result.getStringExtra("image_path"))
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result)
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanFileActivity::class.java.name, scan.component!!.className)
        assertEquals(path, scan.getStringExtra("image_path"))
    }

    @Test
    fun scanningRemovesHandwritingAndComparesOnHold() {
        val scan = start(ScanFileActivity::class.java, photo())
        scan.findViewById<View>(R.id.btnClearWrite).performClick()
        Host.waitFor { scan.viewModel.imageResult.value != null }
        Host.run(200)
        val processed = scan.findViewById<ImageView>(R.id.ivNewPreview)
        assertNotNull(processed.drawable)
        val compare = scan.findViewById<View>(R.id.btnComparison)
        assertEquals(View.VISIBLE, compare.visibility)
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
        val cropped = shadowOf(crop).resultIntent.getStringExtra("CROP_IMAGE")!!
        assertTrue(File(cropped).length() > 0)
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.btnComparison).visibility)
        assertEquals(cropped, scan.getImagePath())
    }

    @Test
    fun extractedTextIsShownAndCounted() {
        val extract = start(ExtractMsgActivity::class.java, photo())
        Host.waitFor { extract.findViewById<View>(R.id.crop_view).let { (it as com.evveza.meiyingbrowser.view.widget.CropImageView).imageDrawable != null } }
        extract.findViewById<View>(R.id.btn_all_range).performClick()
        render(extract)
        extract.findViewById<View>(R.id.btn_confirm).performClick()
        val next = Host.nextActivity(extract, 60000)
        assertTrue(next is ExtractResultActivity)
        val text = next!!.findViewById<android.widget.EditText>(R.id.et_input_text).text.toString()
        assertTrue(text, text.contains("HELLO"))
        next.findViewById<View>(R.id.btn_confirm).performClick()
        val clip = app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals(text, clip.getItemAt(0).text.toString())
    }

    @Test
    fun autoCleanFixesTheMarkedArea() {
        val auto = start(AutoCleanActivity::class.java, photo())
        Host.waitFor { (auto.findViewById<View>(R.id.crop_view) as com.evveza.meiyingbrowser.view.widget.CropImageView).imageDrawable != null }
        Host.run(100)
        auto.findViewById<View>(R.id.btn_confirm).performClick()
        Host.waitFor { auto.findViewById<View>(R.id.btn_save).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, auto.findViewById<View>(R.id.btn_save).visibility)
    }

    @Test
    fun paintCleanSendsTheStrokes() {
        val paint = start(PaintCleanActivity::class.java, photo())
        Host.run(500)
        val drawing = paint.findViewById<DrawingView>(R.id.drawingView)
        val t = SystemClock.uptimeMillis()
        drawing.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        drawing.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120f, 60f, 0))
        drawing.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150f, 80f, 0))
        paint.findViewById<View>(R.id.btnConfirm).performClick()
        Host.waitFor { paint.viewModel.resultLiveData.value != null }
        assertNotNull(paint.viewModel.resultLiveData.value!!.image)
    }

    @Test
    fun theSceneIsRecognizedAndListed() {
        val crop = start(OCRSceneCropActivity::class.java, photo())
        Host.waitFor { (crop.findViewById<View>(R.id.crop_view) as com.evveza.meiyingbrowser.view.widget.CropImageView).imageDrawable != null }
        crop.findViewById<View>(R.id.btn_all_range).performClick()
        render(crop)
        crop.findViewById<View>(R.id.btn_confirm).performClick()
        val next = Host.nextActivity(crop, 20000)
        assertTrue(next is OCRScenceResultActivity)
        val data = next!!.intent.getSerializableExtra("OCR_SCENE_DATA") as OCRSceneData
        assertTrue(data.result.isNotEmpty())
        assertEquals(data.result.size, next.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
