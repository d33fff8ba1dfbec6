package coil.f

interface a_2 {

    /**
     * The empty companion object lets extension functions be called as a_2.name().
     */
    companion object
}
