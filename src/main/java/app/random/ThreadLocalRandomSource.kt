/*
 * Serves random values from ThreadLocalRandom, fetching the calling thread's instance on every
 * call rather than keeping one. Both constructors pass 0 to the base, and the Int argument is
 * ignored.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.a_2 {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun getImpl(): java.util.Random {
        return ThreadLocalRandom.current()
    }
}
