/*
 * Carries a width and height into a LottieAnimationSizeNode: e creates a node holding both values
 * and f copies them onto an existing node. Equality, hash and text form depend only on the two
 * sizes.
 */
package app.lottie

internal class LottieAnimationSizeElement(
    val width: Int,
    val height: Int
) : o2.a1_2<LottieAnimationSizeNode>() {
    override fun e(): LottieAnimationSizeNode = LottieAnimationSizeNode().apply {
        this.width = this@LottieAnimationSizeElement.width
        this.height = this@LottieAnimationSizeElement.height
    }

    override fun f(node: LottieAnimationSizeNode) {
        node.width = width
        node.height = height
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LottieAnimationSizeElement) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width
        // For width 2 and height 3 the hash is 31 * 2 + 3 = 65.
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "LottieAnimationSizeElement(width=$width, height=$height)"
    }
}
