/*
 * Wraps a native user object by pointer. Instances made by the constructors or by FromUserId own
 * it, and delete or finalize frees it at most once.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class User {
	public transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public User(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(User obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}  

	public static User FromUserId(String id) {
		long cPtr = carbon_javaJNI.User_FromUserId(id);
        // A 0 pointer from native code means no user, so null is returned instead of a wrapper.
        return (cPtr == 0) ? null : new User(cPtr, true);
	}

	public String GetId() {
		return carbon_javaJNI.User_GetId(swigCPtr, this);
	}
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				carbon_javaJNI.delete_User(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public void finalize() {
		delete();
	}

	public User(SWIGTYPE_p_SPXUSERHANDLE handle) {
        // The handle is unwrapped to its pointer, and the new native user is owned by this
        // wrapper.
        this(carbon_javaJNI.new_User__SWIG_0(SWIGTYPE_p_SPXUSERHANDLE.getCPtr(handle)), true);
	}
	public User() {
        this(carbon_javaJNI.new_User__SWIG_1(), true);
	}
}
