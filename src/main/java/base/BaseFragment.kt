/*
 * A fragment base that builds its view once and hands that same view back each time the fragment
 * is attached again, so lazily found views and their listeners stay valid. onViewCreated runs the
 * setup hooks only for the first view. The event subscription is made on every view creation and
 * disposed in onDestroyView, so handleEvent receives messages, on the main thread, only while a
 * view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evveza.meiyingbrowser.base.BaseActivity
import com.evveza.meiyingbrowser.base.ThrowablePrinter
import event.EventBus
import event.EventMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import viewmodel.BaseViewModel

/**
 * A fragment on getLayoutId's layout. Its first view is kept and handed back when the fragment is
 * attached again, so the hooks run once, in this order: initViewModel, initView, initData,
 * initListeners; app events reach handleEvent while the view is shown.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {
    /**
     * Must be assigned in initViewModel before anything reads it; otherwise access throws.
     */
    lateinit var viewModel: VM
    private var subscription: Disposable? = null
    private var rootView: View? = null

    abstract fun getLayoutId(): Int

    open fun initViewModel() = Unit

    open fun initView() = Unit

    open fun initData() = Unit

    open fun initListeners() = Unit

    open fun handleEvent(message: EventMessage) = Unit

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    fun showDefaultLoading() {
        (activity as? BaseActivity)?.showDefaultLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rootView ?: inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rootView == null) {
            rootView = view
            initViewModel()
            initView()
            initData()
            initListeners()
        }
        subscription = EventBus.observe<EventMessage>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleEvent, ThrowablePrinter)
    }

    override fun onDestroyView() {
        // Disposing here stops events between views and keeps a reattached view from holding two
        // subscriptions.
        subscription?.dispose()
        subscription = null
        super.onDestroyView()
    }
}
