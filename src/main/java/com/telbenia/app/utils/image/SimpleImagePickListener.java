package com.telbenia.app.utils.image;

public abstract class SimpleImagePickListener implements OnImagePickedListener {
    @Override
    public void onImagePicked(String str) {
    }
}
