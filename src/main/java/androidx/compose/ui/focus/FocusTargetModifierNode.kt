/*
 * Keeps a focus state in H, starting Inactive, and acts on it in N and v. Y and d0 share one walk:
 * first the nodes after this one, then the nodes of each layout node that i0 returns, skipping any
 * layout node whose C() bits miss the mask. Y merges property nodes into one g_2 and stops at a
 * node with bit 1024, while d0 passes each matching node without that bit to focusOwner.m. v
 * checks the state before and after c0 and calls k1.c_2.b only if the state changed.
 */
package androidx.compose.ui.focus

class FocusTargetModifierNode : h1.h_2.c_2(), b2.a1_2, a2.i_2 {
    private var H: k1.n = k1.n.Inactive

    override fun N() {
        // Active and Captured go to focusOwner.k(true). ActiveParent and Inactive both notify
        // event nodes through d0, but only ActiveParent is then reset to Inactive.
        val state = a0()
        if (state == k1.n.Active || state == k1.n.Captured) {
            b2.i_2.i(this).focusOwner.k(true)
        } else if (state == k1.n.ActiveParent) {
            d0()
            H = k1.n.Inactive
        } else if (state == k1.n.Inactive) {
            d0()
        }
    }

    // Collects the focus properties of the property nodes reached from this node,
    // stopping at the next focus target.
    fun Y(): g_2 {
        val properties = h_2()
        val mask = b2.y0_2.a(2048) or b2.y0_2.a(1024)
        // The walk starts from r().I(), so r().K() must already hold.
        check(r().K())
        var node: h1.h_2.c_2? = r().I()
        var layoutNode: b2.e0_2? = b2.i_2.h(this)
        while (layoutNode != null) {
            if ((layoutNode.f0().l().C() and mask) != 0) {
                while (node != null) {
                    if ((node.G() and mask) != 0) {
                        if ((b2.y0_2.a(1024) and node.G()) != 0) {
                            return properties
                        }
                        check(node is k1.j_2)
                        node.y(properties)
                    }
                    node = node.I()
                }
            }
            layoutNode = layoutNode.i0()
            node = layoutNode?.f0()?.o()
        }
        return properties
    }

    fun Z(): z1.c_2? {
        return c(z1.d_2.a())
    }

    fun a0(): k1.m_2 {
        return H
    }

    fun b0(): k1.n {
        return H
    }

    fun c0() {
        val state = a0()
        if (state == k1.n.Active || state == k1.n.Captured) {
            lateinit var focusProperties: g_2
            // focusProperties is assigned only inside the lambda, so b2.b1_2.a must run it before
            // e() is read; otherwise the lateinit read throws.
            b2.b1_2.a(this) { focusProperties = Y() }
            if (!focusProperties.e()) {
                b2.i_2.i(this).focusOwner.k(true)
            }
        }
    }

    // Hands the focus event nodes reached from this node, other than focus targets,
    // to the focus owner.
    fun d0() {
        val mask = b2.y0_2.a(4096) or b2.y0_2.a(1024)
        check(r().K())
        var node: h1.h_2.c_2? = r().I()
        var layoutNode: b2.e0_2? = b2.i_2.h(this)
        while (layoutNode != null) {
            if ((layoutNode.f0().l().C() and mask) != 0) {
                while (node != null) {
                    if ((node.G() and mask) != 0 && (b2.y0_2.a(1024) and node.G()) == 0) {
                        check(node is k1.b_2)
                        b2.i_2.i(this).focusOwner.m(node)
                    }
                    node = node.I()
                }
            }
            layoutNode = layoutNode.i0()
            node = layoutNode?.f0()?.o()
        }
    }

    fun e0(value: k1.n) {
        H = value
    }

    override fun v() {
        val previous = a0()
        c0()
        if (previous != a0()) {
            k1.c_2.b(this)
        }
    }

    override fun <T> c(local: a2.c_2<T>): T {
        return a2.h_2.a(this, local)
    }

    override fun q(): a2.g_2 {
        return a2.h_2.b(this)
    }

    object FocusTargetModifierElement : b2.q0_2<FocusTargetModifierNode>() {
        override fun a(): FocusTargetModifierNode {
            return FocusTargetModifierNode()
        }

        /**
         * Identity equality and a constant hash make every use of this single object compare
         * equal, and g hands the node back unchanged.
         */
        override fun equals(other: Any?): Boolean {
            return other === this
        }

        override fun hashCode(): Int {
            return 1739042953
        }

        override fun g(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }
    }
}
