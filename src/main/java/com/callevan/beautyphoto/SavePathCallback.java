package com.callevan.beautyphoto;

class SavePathCallback implements com.a.a.h {
    final ScaleImageActivity activity;

    SavePathCallback(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String filePath) {
        // SaveSuccessRunnable and the media store insert read this field.
        activity.savedPath = filePath;
    }
}
