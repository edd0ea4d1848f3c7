/*
 * Base screen that inflates its view binding in initBinding, then runs initView and
 * onFirebaseLogEvent, in that order, once per created view; it also gives subclasses back-stack
 * navigation and bar hiding.
 */
package com.alroren.livewallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Lateinit: set in onCreateView, so it throws if read before the view exists.
     */
    lateinit var binding: VB

    abstract fun initBinding(inflater: LayoutInflater, group: ViewGroup?): VB

    abstract fun initView()

    abstract fun onFirebaseLogEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = initBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onFirebaseLogEvent()
    }

    /**
     * Adds the fragment over the activity's container, on the back stack.
     */
    fun addFragment(containerId: Int, fragment: Fragment) {
        // Without an attached activity nothing happens; popping the back stack later removes the
        // added fragment and shows what lay below it again.
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(containerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    fun hideSystemBars() {
        (activity as? BaseActivity)?.hideSystemBars()
    }

    open fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
