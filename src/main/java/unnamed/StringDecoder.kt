// Stand-in: decodes nothing; the bytes of the hidden strings come back as hex.
package unnamed

object StringDecoder {
    fun decode(data: ByteArray, key: ByteArray) = data.joinToString("") { "%02x".format(it) }
}
