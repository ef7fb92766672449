package locale

/**
 * Hands out the one [LocaleSource] of the process, which reads the OS locale list.
 */
internal object LocaleProvider {
    private val source: LocaleSource by lazy { SystemLocales() }

    fun get(): LocaleSource = source
}
