package com.ey.network.type

/**
 * The kinds of type in the GraphQL introspection schema; [UNKNOWN__] stands for a value this
 * client does not know.
 */
enum class __TypeKind(val rawValue: String) {
	SCALAR("SCALAR"),
	OBJECT("OBJECT"),
	INTERFACE("INTERFACE"),
	UNION("UNION"),
	ENUM("ENUM"),
	INPUT_OBJECT("INPUT_OBJECT"),
	LIST("LIST"),
	NON_NULL("NON_NULL"),
	UNKNOWN__("UNKNOWN__")
}
