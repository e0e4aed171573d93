/*
 * Playback events: the state marker classes carry no data. Report holds a result code or an error
 * message, and isSuccess is true only when the code is 0.
 */
package com.telbenia.telbenia.service.music;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class PlayerEvent {
	public static class Started {
	}

	public static class Paused {
	}

	public static class Resumed {
	}

	public static class Finished {
	}

	public static class Report{
			private int code = -1;
			private String message;

			public Report(int code) {
				this.code = code;
			}

			public Report(String message) {
				this.message = message;
			}

			public boolean isSuccess(){
				return code == 0;
			}

			public String getMessage(){
				return message;
			}

	}

}
