/*
 * Integer codes for the ways an upload can end. They are private and exposed only through getters
 * on the INSTANCE singleton, so callers write UploadFailCode.INSTANCE.getSIGN_FAILED() rather than
 * reading a field. The codes 0 to 8 and 20 are distinct, SERVER_ERROR is -1 and No_Error is -2. A
 * result of 0 therefore means NET_WORKING_FAIL_WITH_RESPONSE_CODE, not success.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class UploadFailCode {
    private static final int NET_WORKING_FAIL_WITH_RESPONSE_CODE = 0;
    /**
     * INSTANCE sits among the constants, but they are compile-time constants, so the getters
     * return the right values whatever the declaration order.
     */
    public static final UploadFailCode INSTANCE = new UploadFailCode();
    private static final int SIGN_FAILED = 1;
    private static final int FILE_CANT_WRITE = 2;
    private static final int INVALID_ARGUMENT = 3;
    private static final int NIL_UPLOADID = 4;
    private static final int TASK_CANCELLED = 5;
    private static final int NET_WORK_ERROR = 6;
    private static final int INVALID_CRC = 7;
    private static final int CANNOT_RESUME_UPLOAD = 8;
    private static final int LOCAL_VIDEO_DELETE = 20;
    private static final int SERVER_ERROR = -1;
    private static final int No_Error = -2;

    private UploadFailCode() {}

    public final int getNET_WORKING_FAIL_WITH_RESPONSE_CODE() {
        return NET_WORKING_FAIL_WITH_RESPONSE_CODE;
    }

    public final int getSIGN_FAILED() {
        return SIGN_FAILED;
    }

    public final int getFILE_CANT_WRITE() {
        return FILE_CANT_WRITE;
    }

    public final int getINVALID_ARGUMENT() {
        return INVALID_ARGUMENT;
    }

    public final int getNIL_UPLOADID() {
        return NIL_UPLOADID;
    }

    public final int getTASK_CANCELLED() {
        return TASK_CANCELLED;
    }

    public final int getNET_WORK_ERROR() {
        return NET_WORK_ERROR;
    }

    public final int getINVALID_CRC() {
        return INVALID_CRC;
    }

    public final int getCANNOT_RESUME_UPLOAD() {
        return CANNOT_RESUME_UPLOAD;
    }

    public final int getLOCAL_VIDEO_DELETE() {
        return LOCAL_VIDEO_DELETE;
    }

    public final int getSERVER_ERROR() {
        return SERVER_ERROR;
    }

    public final int getNo_Error() {
        return No_Error;
    }
}
