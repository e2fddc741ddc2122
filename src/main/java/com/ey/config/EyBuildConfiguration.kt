package com.ey.config

/**
 * Every key must map to a non-null String, because the type allows no null.
 */
interface EyBuildConfiguration {
    //Add your build configuration keys here make use of it.
    operator fun get(key:String):String
}
