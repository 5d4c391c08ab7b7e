// Stand-in for the game SDK's service registry: the start and the tests register services here.
package com.bytedance.ttgame.framework.module.spi

class ServiceManager private constructor() {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> registerService(type: Class<T>, service: T) {
        services[type] = service
    }

    fun <T> getService(type: Class<T>): T = type.cast(services.getValue(type))

    companion object {
        private val instance = ServiceManager()

        fun get(): ServiceManager = instance
    }
}
