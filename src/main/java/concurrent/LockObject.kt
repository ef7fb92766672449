package concurrent

/**
 * A plain object to synchronize on.
 */
class LockObject

object LockFactory {
    fun createLock(): LockObject = LockObject()
}
