package app.util

class PlatformCheck {

    companion object {
        private val TAG = PlatformCheck::class.java.name

        val isMismatch: Boolean
            /**
             * Returns true if the build does not match the expected target.
             *
             * @return platform target build mismatch boolean state.
             */
            get() = !matchesTarget

        val matchesTarget: Boolean
            /**
             * Returns true if this build is the correct target.
             *
             * @return platform target build match boolean state.
             */
            get() {
                // Both strings are fixed, so matchesTarget is always false here and isMismatch
                // always true.
                val flavour: String = "examplebrand".lowercase()
                return flavour == "examplepartner"
            }
    }
}
