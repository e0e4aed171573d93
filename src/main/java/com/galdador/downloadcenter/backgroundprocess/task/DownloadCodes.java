package com.galdador.downloadcenter.backgroundprocess.task;

/**
 * 错误码
 */
public class DownloadCodes {

	/**
	 * 状态码
	 */
	public static class StatusCodes {

		/**
		 * 从1开始定义
		 */
		private static int nextValue = 1;
		/**
		 * Values follow declaration order, so CODE_FIRST is 1 and CODE_SEVENTH is 7. Inserting or
		 * reordering a line renumbers every later code.
		 */
		public static final int CODE_FIRST = nextValue++;
		public static final int CODE_SECOND = nextValue++;
		public static final int CODE_THIRD = nextValue++;
		public static final int CODE_FOURTH = nextValue++;
		public static final int CODE_FIFTH = nextValue++;
		public static final int CODE_SIXTH = nextValue++;
		public static final int CODE_SEVENTH = nextValue++;

	}

	/**
	 * 错误码
	 */
	public static class ErrorCodes {

		/**
		 * 各种错误码,统一从1000开始定义
		 */
		private static int nextValue = 1000;
		/**
		 * These run from 1000 to 1003, kept apart from the status codes.
		 */
		public static final int CODE_FIRST = nextValue++;
		public static final int CODE_SECOND = nextValue++;
		public static final int CODE_THIRD = nextValue++;
		public static final int CODE_FOURTH = nextValue++;

	}



}
