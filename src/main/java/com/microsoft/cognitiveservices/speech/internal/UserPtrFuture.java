/*
 * Wraps a native future that yields a user pointer. delete frees the native future once if owned,
 * and finalize calls delete.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class UserPtrFuture {
	public transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public UserPtrFuture(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(UserPtrFuture obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}  

	public User Get() {
        long cPtr = carbon_javaJNI.UserPtrFuture_Get(swigCPtr, this);
		// Each call wraps the returned pointer in a new User that owns it, or returns null for 0.
		return (cPtr == 0) ? null : new User(cPtr, true);
	}
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				carbon_javaJNI.delete_UserPtrFuture(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

}
