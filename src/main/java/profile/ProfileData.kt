package profile

/** The signed-in member's stored profile; [userKey] identifies the member for push registration. */
class ProfileData(val userKey: String?)
