package com.telbenia.telbenia.service.app.control;

/**
 * The on/off switch queries and the server dialogs' button callbacks (AppInitializer).
 */
public interface StreamWriter {
    void open();

    void close();

    void sendCallback(byte[] callbackData, int type, int id);
}
