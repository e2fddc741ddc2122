/*
 * Wraps a native string future held as a raw pointer. Get reads the string through JNI, and delete
 * frees the native object when this wrapper owns it.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class StringFuture {
	public transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public StringFuture(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(StringFuture obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}  

	public String Get() {
		return carbon_javaJNI.StringFuture_Get(swigCPtr, this);
	}
	public synchronized void delete() {
		// Resetting the pointer to 0 makes later calls, including the one from finalize, do
		// nothing.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				carbon_javaJNI.delete_StringFuture(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

}
