/*
 * Records microphone audio into a file for at most thirty seconds while showing the seconds left,
 * then hands the file path to the callback. initView sets the file path and buffer size and starts
 * the recorder. A coroutine on the IO dispatcher copies samples to the file while the volatile
 * isRecording flag, shared with the UI thread, stays true. The confirm button and the timer's
 * finish both stop recording, invoke the callback and dismiss. onDismiss stops the timer and the
 * recording however the dialog closes.
 */
package com.evveza.meiyingbrowser.view.page.main

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.evveza.meiyingbrowser.R
import com.evveza.meiyingbrowser.ktls.launchIo
import com.evveza.meiyingbrowser.utils.AudioDirectory
import base.AppDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class MicRecordDialog : AppDialog() {
    private var audioRecord: AudioRecord? = null
    /**
     * Volatile so the writer coroutine sees the false written by the UI thread and leaves its
     * loop.
     */
    @Volatile
    private var isRecording = false
    private var writer: Job? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Readable from outside, but it can only be set through setCallBack.
     */
    var callback: ((String) -> Unit)? = null
        private set
    /**
     * Set from getMinBufferSize in initView, and used both to size the AudioRecord and for each
     * read.
     */
    private var bufferSize = 0
    private var filePath: String? = null


    private val mBtnClose: ImageView by lazy {
        findViewById(R.id.iv_close)
    }

    private val mValueMsg: TextView by lazy {
        findViewById(R.id.tv_value_remaining)
    }

    private val mBtnLottieAnimation: LottieAnimationView by lazy {
        findViewById(R.id.lott_start)
    }

    private val mBtnConfirm: TextView by lazy {
        findViewById(R.id.tv_confirm)
    }

    private fun startCountdown() {
        // Thirty-second cap with one-second ticks.
        val totalTime = (30 * 1000).toLong()

        val countdownInterval = 1000L
        countDownTimer = object : CountDownTimer(totalTime, countdownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2500 ms left shows as "2S".
                val secondsRemaining = millisUntilFinished / 1000
                mValueMsg.text = "${secondsRemaining}S"
            }

            // Stops recording and hands the finished file to the callback when the time runs out.
            override fun onFinish() {
                stopRecording()
                callback?.invoke(filePath!!)
                dismiss()
            }
        }
        countDownTimer?.start()

    }

    fun setCallBack(callBack: (String) -> Unit) {
        callback = callBack
    }


    private fun startRecording() {

        // At 16000 Hz mono 16-bit PCM that is 2 bytes × 16000 = 32000 bytes per second, so a full
        // 30 s recording is about 960000 bytes.
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )

        audioRecord!!.startRecording()
        // Set after the recorder starts and before the writer launches, so the loop's first check
        // already sees true.
        isRecording = true

        writer = launchIo {
            writeAudioToFile()
        }
    }


    private fun stopRecording() {
        // Cleared first, then the write loop is awaited, so the recorder is released only after
        // its last read and the file is closed before anyone reads it.
        isRecording = false
        runBlocking { writer?.join() }
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
    }

    private fun writeAudioToFile() {

        // Only the raw sample bytes are written, with no file header.
        val buffer = ByteArray(bufferSize)
        var outputStream: FileOutputStream? = null

        try {
            // FileOutputStream creates or truncates the file, so each recording overwrites the
            // previous recording.pcm.
            outputStream = FileOutputStream(File(filePath))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            // After isRecording turns false, the loop ends once the read in progress returns; a
            // read count of zero or below is skipped and not written.
            while (isRecording) {
                val read = audioRecord!!.read(buffer, 0, bufferSize)
                if (read > 0) {
                    try {
                        outputStream!!.write(buffer, 0, read)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Closed only after the loop ends, which is what stopRecording's join waits for.
            outputStream!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun initData() {

        startCountdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops recording and the countdown however the dialog closes, including the close button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        countDownTimer?.cancel()
        // After confirm or timeout, stopRecording has already run, so this call finds the writer
        // finished and audioRecord null and stops nothing further.
        stopRecording()
        super.onDismiss(dialog)
    }

    override fun initView() {
        mBtnClose.setOnClickListener {
            dismiss()
        }

        mBtnConfirm.setOnClickListener {
            stopRecording()
            callback?.invoke(filePath!!)
            dismiss()
        }
        // filePath and bufferSize must be set before startRecording, which opens that file and
        // sizes its buffer from bufferSize.
        val dir = AudioDirectory.getAudioPath(mBtnClose.context)

        filePath = "$dir/recording.pcm"

        bufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        startRecording()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_record_mic
    }

    override fun initWindow(window: Window?) {
        // A transparent, full-width panel with a fixed height sits at the bottom over a 30% dim.
        val gd = ColorDrawable(requireContext().getColor(android.R.color.transparent))
        window!!.setBackgroundDrawable(gd)
        window.attributes.width = ScreenUtils.getScreenWidth()
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.3f)
        window.attributes.height = resources.getDimension(R.dimen.dim_580).toInt()
        window.attributes.gravity = Gravity.BOTTOM
    }
}
