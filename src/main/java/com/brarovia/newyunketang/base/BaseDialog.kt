/*
 * Hosts a dialog whose subclass supplies the layout, theme and size through the abstract setters,
 * and each one is read at a different lifecycle step. The theme is applied in onCreate. The layout
 * is inflated and bound by ButterKnife in onCreateView, and initWidget follows in onViewCreated.
 * Width and height go to the window in onStart, and the binding is released in onDestroyView.
 */
package com.brarovia.newyunketang.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * A DialogFragment set up by its subclass: layout, theme, width and height, where null means the
 * default theme or wrap content. initWidget runs once the layout view exists.
 */
abstract class BaseDialog : DialogFragment() {

    private var unbinder: Unbinder? = null

    abstract fun setDialogHeight(): Int?

    abstract fun setDialogWidth(): Int?

    abstract fun setDialogLayout(): Int?

    abstract fun setDialogThem(): Int?

    abstract fun initWidget()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it must run here and not
        // later; a null theme leaves the default style.
        setDialogThem()?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = setDialogLayout() ?: return super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(layout, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidget()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            setDialogWidth() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            setDialogHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With a null layout no binding was made and the safe call does nothing; clearing the
        // field means a later call cannot unbind twice.
        unbinder?.unbind()
        unbinder = null
    }
}
