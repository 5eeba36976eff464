/*
 * Runs the VPN connect screen: it shows a server list, starts and stops the tunnel, and updates a
 * status line as the connection state changes. The list is read from the local database first and
 * then replaced from the remote API; PrefsHelper.isNetworkError selects the primary or backup API
 * and is set whenever a call fails. A connect sets connectServer, fetches its profile, starts the
 * VPN and arms an 8-second reconnect timer. VpnStatus reports state to updateState between
 * onResume and onPause, while the service is bound. A set retryConnectingToVPN flag makes the next
 * reported state trigger a reconnect to a random server.
 */
package com.daltaria.freevpn.fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.daltaria.freevpn.BuildConfig
import com.daltaria.freevpn.R
import com.daltaria.freevpn.activities.MainActivity
import com.daltaria.freevpn.adapters.ServersAdapter
import com.daltaria.freevpn.base.BaseFragment
import com.daltaria.freevpn.databinding.FragmentMainBinding
import com.daltaria.freevpn.db.ServersDatabase
import com.daltaria.freevpn.helpers.DialogHelper
import com.daltaria.freevpn.helpers.PrefsHelper
import com.daltaria.freevpn.helpers.ProfileFetcher
import com.daltaria.freevpn.helpers.Utils
import com.daltaria.freevpn.helpers.gone
import com.daltaria.freevpn.helpers.visible
import com.daltaria.freevpn.models.Server
import com.daltaria.freevpn.remote.NetworkCaller
import com.daltaria.freevpn.remote.NetworkCallerBackup
import com.daltaria.freevpn.vpn.VPNLauncherImpl
import com.daltaria.freevpn.vpn.VPNService
import com.dzboot.vpn.helpers.AdsHelper
import com.flags.CountryUtils
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import de.blinkt.openvpn.VPNLauncher
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.custom.DataCleanManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The fragment is its own VPNLauncher callback target and VpnStatus state listener, so launch
 * results and status changes both arrive as methods of this class.
 */
class MainFragment : BaseFragment<MainActivity, FragmentMainBinding>(MainFragment.TAG),
    VPNLauncher.VPNLauncherCallbacks, VpnStatus.StateListener {

    /**
     * This is the location shown in the header. Its initial auto value makes connectBtnClicked ask
     * the API for the best server instead of using this one directly.
     */
    private var selectedServer = Server.auto()
    /**
     * This is the server being connected or already in use, as distinct from the one only
     * selected. stopVPN clears it unless a retry is pending, and onStop saves its id.
     */
    internal var connectServer: Server? = null

    /**
     * Setting this before a stop keeps connectServer and makes the next updateState start a
     * reconnect. updateState clears it again, so one set produces one retry.
     */
    private var retryConnectingToVPN = false

    /**
     * This guards onPause so that unbindService runs only after onResume has called bindService.
     */
    private var isServiceBound = false
    /**
     * This stays null until the binding completes. Until then, stopVPN's call to the service does
     * nothing.
     */
    private var service: VPNService? = null
    /**
     * This holds the time of the last accepted refresh click, which updateServers uses to throttle
     * refreshes.
     */
    private var mLastClickTime: Long = 0

    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    private val serversDao = ServersDatabase.getInstance().serversDao()

    /**
     * This is written by updateState, by fetchProfileAndStartVPN (PREPARING) and by
     * connectBtnClicked. Any value other than DISCONNECTED makes the connect button act as a stop.
     */
    internal var currentStatus: ConnectionStatus? = ConnectionStatus.LEVEL_DISCONNECTED
    /**
     * This country is compared against the disabled_countries resource array when connecting.
     */
    private var currentCountry = ""

    // Stops the VPN for a retry if it hasn't connected within the timeout
    private val reconnectTimer = object : CountDownTimer(RECONNECT_TIMEOUT, RECONNECT_TIMEOUT) {
        // This runs RECONNECT_TIMEOUT ms after start() if it has not been cancelled. It does
        // nothing if the state is CONNECTED by then.
        override fun onFinish() {
            if (currentStatus == ConnectionStatus.LEVEL_CONNECTED) return
            // The flag must be set before stopVPN, so that stopVPN keeps connectServer and the
            // resulting state change triggers a reconnect.
            retryConnectingToVPN = true
            stopVPN()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    // If number of milliseconds pass after <code>onResume</code>, set retry api call true
    private var mLastResumeTime: Long = 0

    private var mLastAdTime: Long = 0

    /**
     * The close button checks this flag; hideServers and showServers keep it in step with the list
     * layout.
     */
    var isListVisible = false


    /**
     * The binding is inflated with the host activity's inflater.
     */
    override fun initializeBinding(): FragmentMainBinding {
        return FragmentMainBinding.inflate(requireActivity().layoutInflater)
    }

    override fun getPageTitle(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentCountry = CountryUtils.getCurrentCountry(requireContext())

        if (Utils.isRunningOnTV(requireContext())) binding.serversList.setHasFixedSize(true)

        binding.serversList.adapter = serversAdapter
        // The safe calls suggest that some layout variants lack these views.
        binding.closeList?.setOnClickListener {
            if (isListVisible) hideServers()
        }
        binding.currentLocationLayout?.setOnClickListener { showServers() }
        binding.refreshList.setOnClickListener { updateServers() }
        binding.connectButton?.setOnClickListener { connectBtnClicked() }
        AdsHelper.showRectangleAdBanner(binding.adview1)
        // Restore selected server
        savedInstanceState?.let {
            // The bundle always holds a selected server, because onSaveInstanceState writes one on
            // every save; the connected server may be null.
            selectedServer = it.getSerializable(SELECTED_SERVER_KEY) as Server
            connectServer = it.getSerializable(CONNECTED_SERVER_KEY) as Server?
            setSelectedLocation()
        }
        // Show servers
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadFromDatabase(true)
            try {
                // Get last update timestamp
                val response = if (PrefsHelper.isNetworkError)
                    NetworkCallerBackup.getInstance().getSetting("last_update") else
                    NetworkCaller.getInstance().getSetting("last_update")

                val responseBody = response.body()

                // Skip downloading when the servers haven't changed since the last saved update
                if (response.isSuccessful && responseBody != null) {
                    // Each calendar starts at the current time and keeps it if its string fails to
                    // parse or no saved timestamp exists.
                    val mdformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val serverUpdateDate = Calendar.getInstance()
                    val localUpdateDate = Calendar.getInstance()
                    mdformat.parse(responseBody.value)?.also { serverUpdateDate.time = it }
                    PrefsHelper.lastUpdate?.also {
                        mdformat.parse(it)?.also { date -> localUpdateDate.time = date }
                    }
                    // This ends the coroutine and leaves the database list on screen when the
                    // server's timestamp is not newer than the saved one.
                    if (serverUpdateDate <= localUpdateDate) return@launch
                }
                val serverResponse = if (PrefsHelper.isNetworkError)
                    NetworkCallerBackup.getInstance().getServers(30) else
                    NetworkCaller.getInstance().getServers(30)

                val serverResponseBody = serverResponse.body()
                // A failed or empty response is thrown into the catch, which switches later calls
                // to the backup API.
                if (!serverResponse.isSuccessful || serverResponseBody == null) {
                    throw Exception("Error while loading servers list")
                }
                PrefsHelper.saveLastUpdate(serverResponseBody.lastUpdate)
                // Load servers into db
                serversDao.deleteServers()
                serversDao.insertServers(serverResponseBody.servers)
                loadFromDatabase()
            } catch (e: Exception) {
                // From here on, requests go to NetworkCallerBackup until onResume resets the flag.
                PrefsHelper.isNetworkError = true
                Timber.w(e)
            }
        }
    }

    /**
     * This restores the connected server from the id that onStop saved; -1 means none was saved.
     */
    override fun onStart() {
        super.onStart()

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val serverId = PrefsHelper.getSavedServer()
            if (serverId != -1) {
                connectServer = serversDao.getServer(serverId)
            }
        }
    }
    /**
     * This hides the ad for subscribers, may retry the primary API, registers for VPN state, binds
     * the service, then brings the UI in line with the last known status.
     */
    override fun onResume() {
        super.onResume()

        if (PrefsHelper.isSubbed && binding.adview1.visibility == View.VISIBLE) {
            binding.adview1.gone()
        }

        // 1000 * 60 * 5 is 300000 ms. mLastResumeTime starts at 0, so the first resume passes
        // whenever the device has been up at least five minutes.
        if (SystemClock.elapsedRealtime() - mLastResumeTime >= 1000 * 60 * 5) {
            mLastResumeTime = SystemClock.elapsedRealtime()
            // Retry the primary API after five minutes
            if (!PrefsHelper.isFirstConnect) PrefsHelper.isNetworkError = false
        }

        VpnStatus.addStateListener(this)
        Intent(requireContext(), VPNService::class.java).also {
            it.action = VPNService.START_SERVICE
            // BIND_AUTO_CREATE creates the service if needed. The service field is filled later,
            // in connection.onServiceConnected, not here.
            requireContext().bindService(it, connection, Context.BIND_AUTO_CREATE)
            isServiceBound = true
        }
        when (currentStatus) {
            ConnectionStatus.LEVEL_CONNECTED -> {
                // The PROMPT_DISCONNECT argument is removed once it has been read, so the
                // disconnect dialog appears on only one resume.
                this.arguments?.also { args ->
                    if (args.getBoolean(PROMPT_DISCONNECT, false)) {
                        args.remove(PROMPT_DISCONNECT)
                        DialogHelper.disconnect(requireContext(), R.string.apps_using_change_disconnect_alert_message) { stopVPN() }
                    }
                }
            }

            ConnectionStatus.LEVEL_DISCONNECTED -> setUIToDisconnected()

            else -> Unit
        }
    }

    /**
     * This undoes onResume's registration and binding, so no state updates reach a paused
     * fragment.
     */
    override fun onPause() {
        super.onPause()
        VpnStatus.removeStateListener(this)
        if (isServiceBound) {
            requireContext().unbindService(connection)
            isServiceBound = false
        }
    }

    override fun onStop() {
        super.onStop()

        // The id, or -1 when nothing is connected, is what onStart reads back.
        PrefsHelper.saveServer(connectServer?.id ?: -1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SELECTED_SERVER_KEY, selectedServer)
        outState.putSerializable(CONNECTED_SERVER_KEY, connectServer)
    }

    /**
     * The launcher passes its permission intent here. The result returns through startVPNForResult
     * to vpnLauncher.onActivityResult.
     */
    override fun startVPNIntent(intent: Intent) {
        startVPNForResult.launch(intent)
    }

    /**
     * Marking the status PREPARING first makes the connect button act as a stop while the profile
     * loads. This is called from IO coroutines. With a null connectServer nothing starts, and the
     * status stays PREPARING.
     */
    internal fun fetchProfileAndStartVPN() {
        currentStatus = ConnectionStatus.LEVEL_PREPARING
        connectServer?.also {
            try {
                ProfileFetcher.getProfile(requireContext(), it, object : ProfileFetcher.ConnectCallback {
                    override fun connect() {
                        startVPN()
                    }

                    override fun error(errorMessage: String) {
                        Timber.e(errorMessage)
                        // The stop's state change reaches updateState with the retry flag set, and
                        // the retry goes to a random server.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            stopVPN()
                            retryConnectingToVPN = true
                            binding.tvLog.text = getString(R.string.reconnecting)
                            // Restarting the timer means another retry happens if the new attempt
                            // is not connected within 8 seconds.
                            reconnectTimer.start()
                        }
                    }
                })
            } catch (e: Exception) {
                // A synchronous failure of getProfile switches to the backup API. The status reset
                // is posted to the main thread and skipped if the fragment has no activity.
                PrefsHelper.isNetworkError = true
                Handler(Looper.getMainLooper()).post {
                    activity?.also { activity ->
                        binding.tvLog.text = ""
                        currentStatus = ConnectionStatus.LEVEL_DISCONNECTED
                        Toast.makeText(
                            activity,"Network Error! Please check your connection and try again later.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * The timer is armed before launching, so a launch that never reaches CONNECTED is stopped and
     * retried after RECONNECT_TIMEOUT.
     */
    private fun startVPN() {
        reconnectTimer.start()
        try {
            vpnLauncher.startVPN(connectServer?.profileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This cancels any pending timeout. It forgets connectServer unless a retry was requested,
     * then asks the bound service, if any, to stop.
     */
    internal fun stopVPN() {
        reconnectTimer.cancel()
        if (!retryConnectingToVPN) connectServer = null
        try {
            service?.stopVPN()
        } catch (e: RemoteException) {
            Timber.e(e)
        }
    }

    /**
     * The level is recorded before the isAdded check, so currentStatus follows the VPN even while
     * the fragment is detached. UI work is moved to the UI thread.
     */
    override fun updateState(state: String?, logmessage: String?, localizedResId: Int, level: ConnectionStatus, intent: Intent?) {
        currentStatus = level
        if (!isAdded) return
        activity?.runOnUiThread {
            // The retry branch clears the flag and picks a random database server. It restarts the
            // timer, so a failing server leads to further retries.
            if (retryConnectingToVPN) {
                retryConnectingToVPN = false
                binding.tvLog.text = getString(R.string.reconnecting)
                reconnectTimer.start()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    connectServer = serversDao.getRandomServer()
                    fetchProfileAndStartVPN()
                }
            } else when (state) {
                "NOPROCESS" -> Unit
                else -> when (currentStatus) {
                    ConnectionStatus.LEVEL_CONNECTED ->  setUIToConnected()


                    ConnectionStatus.LEVEL_DISCONNECTED -> setUIToDisconnected()

                    // An invalid certificate resets the UI and also shows a dialog.
                    ConnectionStatus.LEVEL_INVALID_CERTIFICATE -> {
                        setUIToDisconnected()
                        DialogHelper.invalidCertificate(requireContext())
                    }

                    else -> Unit
                }
            }
        }
    }






    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The cast assumes the service returns its LocalBinder, that is, an in-process
            // binding.
            service = (binder as VPNService.LocalBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    /**
     * A tap switches location directly when disconnected. Otherwise it asks first, and on
     * confirmation stops the VPN and then switches.
     */
    private val serversAdapter = ServersAdapter { location ->
        if (currentStatus == ConnectionStatus.LEVEL_DISCONNECTED) {
            changeSelectedLocation(location)
        } else {
            DialogHelper.disconnect(requireContext(), R.string.server_change_disconnect_alert_message) {
                stopVPN()
                changeSelectedLocation(location)
            }
        }
    }

    /**
     * This is registered as a field initializer because registerForActivityResult must be called
     * before the fragment is started.
     */
    private val startVPNForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            vpnLauncher.onActivityResult(result.resultCode)
        }

    companion object {
        private const val CONNECTED_SERVER_KEY = "connected_server"
        private const val SELECTED_SERVER_KEY = "selected_server"
        /**
         * This is used as both the timer's duration and its tick interval.
         */
        private const val RECONNECT_TIMEOUT = 8000L

        /**
         * This is the fragment argument key that onResume reads to show a disconnect prompt once.
         */
        const val PROMPT_DISCONNECT = "prompt_disconnect"

        const val TAG = "MainFragment"
    }

    /**
     * This is created on first use and passes this fragment as both host and callback receiver.
     */
    private val vpnLauncher: VPNLauncher<VPNService> by lazy {
        VPNLauncherImpl(this, this, VPNService::class.java)
    }


    /**
     * In blocked countries without a subscription, this shows a toast. Otherwise any active status
     * means disconnect, and a disconnected status starts a connect to the chosen or best server.
     */
    private fun connectBtnClicked() {
        val disabledCountries = resources.getStringArray(R.array.disabled_countries)
        if (disabledCountries.contains(currentCountry) && !PrefsHelper.isSubbed) {
            Toast.makeText(
                requireContext(),
                "Sorry, VPN service is not available at your Location.",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // The first connect consumes the flag instead of showing an interstitial ad.
            if (PrefsHelper.isFirstConnect) PrefsHelper.disableFirstConnect()
            else AdsHelper.showInterstitialAd(activity)

            if (currentStatus != ConnectionStatus.LEVEL_DISCONNECTED) {
                // The status is set to DISCONNECTED before stopVPN, so a second tap before the
                // state callback arrives starts a new connect.
                currentStatus = ConnectionStatus.LEVEL_DISCONNECTED
                stopVPN()
                AdsHelper.showInterstitialAd(activity)
                // The count rises by one per disconnect until it reaches 7. For example, going
                // from 1 to 2 shows the rating dialog, so it appears only on the second
                // disconnect.
                if (PrefsHelper.count < 7) {
                    PrefsHelper.count = PrefsHelper.count + 1
                    if (PrefsHelper.count == 2) {
                        askToRate()
                    }
                }
            } else {
                if (!Utils.isConnected(requireContext()))
                    Toast.makeText(requireContext(), R.string.log_no_internet, Toast.LENGTH_SHORT).show()
                else if (serversAdapter.itemCount == 1)
                    Toast.makeText(requireContext(), R.string.no_servers, Toast.LENGTH_SHORT).show()
                else {
                    binding.tvLog.text = getString(R.string.connecting)
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        DataCleanManager.cleanCache(requireContext())
                        // A manually chosen server is used as-is. An auto selection asks the API
                        // for the best server, and the first entry of its list is used.
                        if (!selectedServer.isAuto) {
                            connectServer = selectedServer
                            fetchProfileAndStartVPN()
                        } else {
                            try {
                                val response = if (PrefsHelper.isNetworkError) NetworkCallerBackup.getInstance().getBestServer(30) else NetworkCaller.getInstance().getBestServer(30)
                                val responseBody = response.body()
                                if (response.isSuccessful && responseBody != null && responseBody.server?.isNotEmpty() == true) {
                                    connectServer = responseBody.server[0]
                                    fetchProfileAndStartVPN()
                                } else {
                                    throw Exception("Error while loading best server" + response.body())
                                }
                            } catch (e: Exception) {
                                connectServer = serversDao.getBestServer()
                                PrefsHelper.isNetworkError = true
                                fetchProfileAndStartVPN()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * This shows a custom star dialog. Only a rating above 4 opens the store page for this app id;
     * lower ratings just get a thank-you toast.
     */
    fun askToRate() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.ratingbar, null)
        val mratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        var rateValue = 0f
        mratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _: RatingBar?, rating: Float, _: Boolean ->
            rateValue = rating
        }
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        view.findViewById<Button>(R.id.btnCanRating).setOnClickListener { dialog.dismiss() }
        view.findViewById<Button>(R.id.btnSubRating).setOnClickListener {
            if (rateValue > 4){
                val uri =
                    Uri.parse("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(goToMarket)
            }
            else Toast.makeText(requireContext(), "Thank you!", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
    }

    /**
     * On Android Q and later, this checks whether the active network has a cellular, Wi-Fi or
     * ethernet transport; older versions use activeNetworkInfo.isConnected. It returns false
     * without a context.
     */
    private fun checkconnected():Boolean {
        if (context == null) return false
        val connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val connection = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
            if (connection != null) {
                if (connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                if (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                if (connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
            }
        } else {
            val connection = connMgr.activeNetworkInfo
            if (connection != null && connection.isConnected) return true
        }
        return false
    }


    /**
     * A CONNECTED state without an underlying network is treated as broken. The VPN is stopped,
     * the retry flag set, and a random database server is tried.
     */
    private fun setUIToConnected() {
        if (!isAdded)  return
        if (checkconnected()) {
            // This records the connected state in prefs, then colours the log and shows the
            // location name and a 30 by 20 flag.
            PrefsHelper.setVPNconnected(true)
            binding.tvLog.setTextColor(getColorCompat(R.color.primary))
            binding.tvLog.text = getString(
                R.string.connected_to, connectServer?.getLocationName(requireContext())
            )
            binding.tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                connectServer?.getFlagResId(requireContext())?.let { Utils.resizeDrawable(requireContext(), it, 30, 20) }, null)
            binding.connectButton?.setImageResource(R.drawable.ic_on_switch)
        } else {
            stopVPN()
            retryConnectingToVPN = true
            binding.tvLog.text = getString(R.string.reconnecting)
            reconnectTimer.start()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                connectServer = serversDao.getRandomServer()
                fetchProfileAndStartVPN()
            }
        }
    }

    private fun setUIToDisconnected() {
        // This clears the connected flag in prefs and resets the log and switch to their idle
        // look.
        PrefsHelper.setVPNconnected(false)
        binding.tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.tvLog.setTextColor(Color.GRAY)
        binding.tvLog.text = getString(R.string.not_connected)
        binding.connectButton?.setImageResource(R.drawable.ic_off_switch)
    }

    /**
     * This does nothing while detached, since the binding is only touched when the fragment is
     * added.
     */
    private fun resetTvLog() {
        if (isAdded) {
            binding.tvLog.setTextColor(Color.RED)
            binding.tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * This is also reached from the disconnect dialog, after stopVPN. It shows an ad, then updates
     * the header from the new selection.
     */
    internal fun changeSelectedLocation(server: Server) {
        AdsHelper.showInterstitialAd(activity)
        selectedServer = server
        hideServers()
        setSelectedLocation()
    }

    override fun onVPNLaunchError() {

    }

    /**
     * This explains the always-on VPN warning and offers the system VPN settings. Devices without
     * that settings screen are ignored.
     */
    override fun onAlwaysConnectChecked() {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(R.string.nought_alwayson_warning)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                try {
                    startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
                } catch (e: ActivityNotFoundException) {
                    // Do nothing
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setCancelable(false)
            .show()
    }
    override fun onVPNLaunchCancel() {

    }

    override fun setConnectedVPN(uuid: String?) {

    }

    // Downloads the servers list again, at most once every 10 seconds
    private fun updateServers() {
        // For example, a second tap 4000 ms after an accepted one returns here. Since
        // mLastClickTime starts at 0, the first tap passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 10_000) return
        mLastClickTime = SystemClock.elapsedRealtime()
        binding.loadingServers.visible()
        binding.serversList.gone()
        binding.locationFlag.gone()
        binding.locationArrow?.gone()
        binding.locationTitle.text = getString(R.string.loading)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = if (PrefsHelper.isNetworkError)
                    NetworkCallerBackup.getInstance().getServers(30) else
                    NetworkCaller.getInstance().getServers(30)
                val responseBody = response.body()
                if (!response.isSuccessful || responseBody == null) {
                    throw Exception("Error while loading servers list")
                }
                PrefsHelper.saveLastUpdate( responseBody.lastUpdate)
                // Load servers into db
                serversDao.deleteServers()
                serversDao.insertServers(responseBody.servers)
                // The downloaded list is shown directly, without reading it back from the
                // database.
                setServersList(responseBody.servers)
            } catch (e: Exception) {
                PrefsHelper.isNetworkError = true
                // On failure, the cached list is shown. downloadIfEmpty is false there, so an
                // empty database shows the error state rather than looping back here.
                loadFromDatabase()
            }
        }
    }

    // Shows the servers saved in the database
    private suspend fun loadFromDatabase(downloadIfEmpty: Boolean = false) {
        // downloadIfEmpty is true only from onViewCreated, so a first launch with an empty
        // database triggers one download.
        setServersList(serversDao.getServers(), downloadIfEmpty)
    }

    private suspend fun setServersList(servers: List<Server>, downloadIfEmpty: Boolean = false) {
        // Callers run on Dispatchers.IO, so the view updates are switched to the main thread.
        withContext(Dispatchers.Main) {
            binding.loadingServers.gone()
            binding.serversList.visible()
            binding.locationArrow?.visible()
            binding.locationFlag.visible()
            setSelectedLocation()
            if (servers.isEmpty()) {
                if (downloadIfEmpty) updateServers()
                else onDownloadingServersError()
            } else {
                // The connected message is kept, and only other status text is cleared when a list
                // arrives.
                if (currentStatus != ConnectionStatus.LEVEL_CONNECTED)
                    binding.tvLog.text = ""
                serversAdapter.setServers(servers)
            }
        }
    }

    private fun onDownloadingServersError(errorMessage: Int = R.string.load_servers_error) {
        // This switches the header to a retry prompt with an error icon, and puts the given
        // message, load_servers_error by default, in the log.
        resetTvLog()
        binding.locationTitle.setText(R.string.click_retry)
        binding.tvLog.setText(errorMessage)
        binding.loadingServers.gone()
        binding.locationArrow?.visible()
        binding.locationFlag.visible()
        binding.locationFlag.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_error_24, null))
    }

    private fun setSelectedLocation() {
        binding.locationFlag.setImageDrawable(selectedServer.getFlagDrawable(requireContext()))
        binding.locationTitle.text = selectedServer.getLocationName(requireContext())
        val cityCode = selectedServer.city

        // A blank city hides the subtitle instead of showing an empty line.
        if (cityCode.isBlank()) {
            binding.locationSubtitle.visibility = View.GONE
        } else {
            binding.locationSubtitle.visibility = View.VISIBLE
            binding.locationSubtitle.text = cityCode
        }
    }


    fun hideServers() {
        // In landscape this returns before changing anything, so the list stays visible and
        // isListVisible is not changed.
        if (Utils.isOrientationLandscape(requireContext())) {
            return
        }
        isListVisible = false
        binding.serversListLayout?.gone()
        binding.currentLocationLayout?.visible()
    }

    private fun showServers() {
        // Opening the list shows an interstitial ad before the layout swap.
        AdsHelper.showInterstitialAd(activity)
        isListVisible = true
        binding.serversListLayout.visible()
        binding.currentLocationLayout.gone()
    }
}
