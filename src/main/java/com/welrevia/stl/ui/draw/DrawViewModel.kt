/*
 * Keeps the bet rows for one draw type and turns them into a bet request. getItems clears the
 * shared itemModels list, loads user details, adds ten blank rows and publishes the user's
 * credits. addEntry, removeEntry, the update methods and addImportCombinationsToList change that
 * same list and post it with a ViewAdapterData tag that tells the observer what changed.
 * calculateTotal compares the summed row amounts with availableCredits. validateItems sets row
 * errors and calls sendTransaction only when no row failed, and a successful response is turned
 * into a TransactionOverviewModel. arguments must be set before rows are built, since each row
 * takes its schedules, limits and ratios from it.
 */
package com.welrevia.stl.ui.draw

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.common.ViewHolderModel
import com.welrevia.stl.data.remote.models.BetAmountCombinations
import com.welrevia.stl.data.remote.models.BetGame
import com.welrevia.stl.data.remote.response.BetGameResponse
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel
import com.welrevia.stl.ui.draw.models.BetErrors
import com.welrevia.stl.ui.draw.models.DrawBet2dModel
import com.welrevia.stl.ui.draw.models.DrawBet2dStlModel
import com.welrevia.stl.ui.draw.models.DrawBet3dModel
import com.welrevia.stl.ui.draw.models.DrawBet4dModel
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.ui.draw_import.ImportCombination
import com.welrevia.stl.ui.transactiondetails.models.TransactionDetailsModel
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.utils.BetWinningsUtils
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * resources supplies the error and toast strings. The two repositories handle the user-details and
 * bet requests, and the storage is read for the user's credits.
 */
class DrawViewModel @Inject constructor(
    private val resources: Resources,
    private val bettingGamesRepository: BettingGamesRepository,
    internal val authenticationRepository: AuthenticationRepository,
    internal val userAuthenticationStorage: UserAuthenticationStorage
) : BaseViewModel() {

    /**
     * When this is null, createEntries and addImportCombinationsToList add no rows, and any row
     * that is built gets limits and ratios of 0.
     */
    var arguments: DrawTypeModel? = null

    /**
     * Every post on _items sends this same list object, not a snapshot of it.
     */
    internal val itemModels: MutableList<ViewHolderModel> = mutableListOf()
    internal val _items = MutableLiveData<Pair<List<ViewHolderModel>, ViewAdapterData>>()
    val items: LiveData<Pair<List<ViewHolderModel>, ViewAdapterData>> get() = _items

    private val _totalAmount = MutableLiveData<String>()
    val totalAmount: LiveData<String> get() = _totalAmount

    /**
     * Compared with the bet total in calculateTotal. It is set to 0 when the stored user details
     * or their credits are missing.
     */
    internal var availableCredits: Int = 0
    internal val _availableBalance = MutableLiveData<String>()
    val availableBalance: LiveData<String> get() = _availableBalance

    private val _transactionOverview = MutableLiveData<Event<TransactionOverviewModel>>()
    val transactionOverview: LiveData<Event<TransactionOverviewModel>> get() = _transactionOverview

    /**
     * Carries true only when the total is strictly above availableCredits. For example, with 100
     * credits a total of 100.00 gives false.
     */
    private val _totalAmountError = MutableLiveData<Event<Boolean>>()
    val totalAmountError: LiveData<Event<Boolean>> =  _totalAmountError

    internal val _transactionSuccess = MutableLiveData<Event<Boolean>>()
    val transactionSuccess: LiveData<Event<Boolean>> get() = _transactionSuccess

    internal val _listScrollPosition = MutableLiveData<Event<Int>>()
    val listScrollPosition: LiveData<Event<Int>> get() = _listScrollPosition

    /**
     * The loader is shown before the work starts and hidden on Main once the user-details callback
     * has built the rows. Because the list is cleared first, calling this again replaces all rows
     * with DEFAULT_NUMBER_OF_ENTRIES blank rows.
     */
    fun getItems() {
        showLoader()
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                itemModels.clear()

                // The rows and the balance are built inside this callback, so they are posted only
                // after the user-details request answers.
                authenticationRepository.getUserDetails {
                    addEntry(DEFAULT_NUMBER_OF_ENTRIES)

                    userAuthenticationStorage.getUserDetails()?.credits?.let {
                        _availableBalance.postValue(it.toCurrencyFormat())
                        availableCredits = it
                    } ?: run {
                        availableCredits = 0
                        _availableBalance.postValue(0.toCurrencyFormat())
                    }

                    // This posts the list again with Fresh after addEntry's New post, and scrolls
                    // the list back to the top.
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoader()
                        _items.postValue(Pair(itemModels, ViewAdapterData.Fresh))
                        _listScrollPosition.postValue(Event(0))
                    }
                }
            }
        }
    }

    /**
     * A schedule with a null name becomes an empty string. The result is an empty list when
     * arguments or its availableTime is null.
     */
    private fun getSchedules() = arguments?.availableTime?.map { it.name ?: "" } ?: emptyList()

    private fun add2dEntry(data: ImportCombination? = null) =
        ViewHolderModel(
            type = ViewHolderModel.BET_GAME_2D,
            data = DrawBet2dModel().apply {
                availableDateTime = getSchedules()
                // A schedule is preselected only when exactly one exists. With zero or several
                // schedules the selection starts empty.
                selectedDateTime = availableDateTime.singleOrNull() ?: ""
                minimumBetAmount = arguments?.minimumBet ?: 0
                maximumBetAmount = arguments?.maximumBet ?: 0
                ratioBet = arguments?.ratioBet ?: 0
                ratioWin = arguments?.ratioWin ?: 0
                // Order is one past the list size when the row is built. Rows are added to
                // itemModels one by one, so their order counts up.
                order = itemModels.size + 1
                type = BetWinningsUtils.TYPE_TARGET

                // An imported row overrides the amount and type. Its combination is split on "-",
                // so "12-34" gives entry1 "12" and entry2 "34".
                data?.let { imported ->
                    betAmount = imported.amount
                    type = imported.type
                    imported.combination.split("-").apply {
                        entry1 = this[0]
                        entry2 = this[1]
                    }
                }
            }
        )

    /**
     * Built the same way as a 2D row; only the view type and the model class differ.
     */
    private fun add2dStlEntry(data: ImportCombination? = null) =
        ViewHolderModel(
            type = ViewHolderModel.BET_GAME_2D_STL,
            data = DrawBet2dStlModel().apply {
                availableDateTime = getSchedules()
                selectedDateTime = availableDateTime.singleOrNull() ?: ""
                minimumBetAmount = arguments?.minimumBet ?: 0
                maximumBetAmount = arguments?.maximumBet ?: 0
                ratioBet = arguments?.ratioBet ?: 0
                ratioWin = arguments?.ratioWin ?: 0
                order = itemModels.size + 1
                type = BetWinningsUtils.TYPE_TARGET

                data?.let { imported ->
                    betAmount = imported.amount
                    type = imported.type
                    imported.combination.split("-").apply {
                        entry1 = this[0]
                        entry2 = this[1]
                    }
                }
            }
        )

    private fun add3dEntry(data: ImportCombination? = null) =
        ViewHolderModel(
            type = ViewHolderModel.BET_GAME_3D,
            data = DrawBet3dModel().apply {
                availableDateTime = getSchedules()
                selectedDateTime = availableDateTime.singleOrNull() ?: ""
                minimumBetAmount = arguments?.minimumBet ?: 0
                maximumBetAmount = arguments?.maximumBet ?: 0
                ratioBet = arguments?.ratioBet ?: 0
                ratioWin = arguments?.ratioWin ?: 0
                order = itemModels.size + 1
                type = BetWinningsUtils.TYPE_TARGET

                data?.let { imported ->
                    betAmount = imported.amount
                    type = imported.type
                    // A 3D combination has three parts, so "1-2-3" fills entry1, entry2 and entry3
                    // in that order.
                    imported.combination.split("-").let {
                        entry1 = it[0]
                        entry2 = it[1]
                        entry3 = it[2]
                    }
                }
            }
        )

    private fun add4dEntry(data: ImportCombination? = null) =
        ViewHolderModel(
            type = ViewHolderModel.BET_GAME_4D,
            data = DrawBet4dModel().apply {
                availableDateTime = getSchedules()
                selectedDateTime = availableDateTime.singleOrNull() ?: ""
                minimumBetAmount = arguments?.minimumBet ?: 0
                maximumBetAmount = arguments?.maximumBet ?: 0
                ratioBet = arguments?.ratioBet ?: 0
                ratioWin = arguments?.ratioWin ?: 0
                order = itemModels.size + 1
                type = BetWinningsUtils.TYPE_TARGET

                data?.let { imported ->
                    betAmount = imported.amount
                    type = imported.type
                    // A 4D combination has four parts, so "1-2-3-4" fills entry1 to entry4.
                    imported.combination.split("-").let {
                        entry1 = it[0]
                        entry2 = it[1]
                        entry3 = it[2]
                        entry4 = it[3]
                    }
                }
            }
        )

    /**
     * Returns an empty list when arguments, its type, or an unlisted draw type leaves nothing to
     * build.
     */
    private fun createEntries(entries: Int = 1): List<ViewHolderModel> {
        val itemEntries = mutableListOf<ViewHolderModel>()
        arguments?.type?.let { drawType ->
            repeat(entries) {
                when (drawType) {
                    Draws.DRAW_2D_STL -> itemEntries.add(add2dStlEntry())
                    Draws.DRAW_2D -> itemEntries.add(add2dEntry())
                    Draws.DRAW_3D -> itemEntries.add(add3dEntry())
                    Draws.DRAW_4D -> itemEntries.add(add4dEntry())
                    else -> Unit
                }
            }
        }
        return itemEntries
    }

    fun addEntry(entries: Int = 1) {
        // createEntries is called once per row, and each row is added before the next one is
        // built, so order counts up. For example, starting from an empty list, addEntry(3) gives
        // orders 1, 2 and 3.
        repeat(entries) { itemModels.addAll(createEntries()) }
        _items.postValue(Pair(itemModels, ViewAdapterData.New))
    }

    fun removeEntry(index: Int) {
        //The last remaining entry is not removed, its data is reset instead
        itemModels.getOrNull(index)?.let {
            if (itemModels.size == 1) {
                (it.data as? DrawBetBaseModel)?.resetData()
            } else {
                itemModels.remove(it)
            }
            // Deleted(index) is posted even when the last row was only reset and not removed.
            _items.postValue(Pair(itemModels, ViewAdapterData.Deleted(index)))
        }
    }

    fun calculateTotal() {
        // A missing or unparseable amount counts as 0. For example, "10", "abc" and "5.5" sum to
        // 15.5, which is posted as "15.50".
        val total = itemModels.sumOf {
            (it.data as? DrawBetBaseModel)?.betAmount?.toDoubleOrNull() ?: 0.0
        }
        _totalAmountError.postValue(Event(total > availableCredits))
        // The format keeps a "." in every locale, since the fragment parses the text back. For
        // example, 12.5 becomes "12.50".
        _totalAmount.postValue("%.2f".format(Locale.ENGLISH, total))
    }

    fun updateTimeEntry(index: Int, selectedTime: String) {
        // An index outside the list is ignored. A valid index posts Changed(index) so that only
        // that row is redrawn.
        itemModels.getOrNull(index)?.let {
            (it.data as? DrawBetBaseModel)?.apply {
                this.selectedDateTime = selectedTime
            }
            _items.postValue(Pair(itemModels, ViewAdapterData.Changed(index)))
        }
    }

    fun updateTypeEntry(index: Int, type: String) {
        itemModels.getOrNull(index)?.let {
            (it.data as? DrawBetBaseModel)?.apply {
                this.type = type
            }
            _items.postValue(Pair(itemModels, ViewAdapterData.Changed(index)))
        }
    }

    /**
     * Every row is checked before anything is sent. The list is posted once with Fresh afterwards,
     * so all error messages appear together.
     */
    fun validateItems() {
        var hasError = false
        itemModels.forEach {
            val validationMessage = (it.data as? DrawBetBaseModel)?.validateItem()

            // With min 10 and max 500, an amount of "5" gets the minimum message. An unparseable
            // amount counts as 0, so it falls below any positive minimum. An AmountError with an
            // amount inside the range sets no message, but hasError still blocks the send.
            if (validationMessage == BetErrors.AmountError) {
                hasError = true
                val min = (it.data as DrawBetBaseModel).minimumBetAmount
                val max = (it.data as DrawBetBaseModel).maximumBetAmount
                val betAmount = (it.data as DrawBetBaseModel).betAmount.toDoubleOrNull() ?: 0.0
                if (betAmount < min) {
                    (it.data as DrawBetBaseModel).setError(
                        resources.getString(R.string.minimum_bet_s, min.toCurrencyFormat()))
                } else if (betAmount > max) {
                    (it.data as DrawBetBaseModel).setError(
                        resources.getString(R.string.maximum_bet_s, max.toCurrencyFormat()))
                }

            } else if (validationMessage == BetErrors.CombinationError) {
                hasError = true
                (it.data as DrawBetBaseModel).setError(
                    resources.getString(R.string.incomplete_bet_combination))
            } else if (validationMessage == BetErrors.ScheduleError) {
                hasError = true
                (it.data as DrawBetBaseModel).setError(
                    resources.getString(R.string.select_a_schedule))
            } else if (validationMessage == BetErrors.NoError || validationMessage == null) {
                (it.data as? DrawBetBaseModel)?.removeErrors()
            }
        }
        _items.postValue(Pair(itemModels, ViewAdapterData.Fresh))

        // The request is sent only when no row reported an amount, combination or schedule error.
        if (!hasError) {
            sendTransaction()
        }
    }

    /**
     * Rows whose combination string is blank are left out of the request. If no row has a
     * combination, the list is empty and the schedule id is null.
     */
    private fun generateInputCombinations(): BetGame {
        // The schedule selected on the last bet entry is used for the whole bet
        val scheduleId: Int? =
            itemModels.mapNotNull { item -> item.data as? DrawBetBaseModel }
                .lastOrNull { it.toCombinationString().isNotBlank() }?.let { data ->
                    arguments?.availableTime?.firstOrNull { it.name == data.selectedDateTime }?.id
                }

        return BetGame(
            scheduleId = scheduleId,
            bets = itemModels.mapNotNull { item ->
                val combinations = (item.data as? DrawBetBaseModel)?.toCombinationString() ?: ""
                // The amount is cut to a whole number, so "12.75" is sent as 12. A missing or
                // unparseable amount is sent as 0.
                val betAmount =
                    (item.data as? DrawBetBaseModel)?.betAmount?.toDoubleOrNull()?.toInt() ?: 0
                // A row that is not a DrawBetBaseModel has a blank combination string, so the
                // check below drops it.
                val type = (item.data as? DrawBetBaseModel)?.type ?: BetWinningsUtils.TYPE_TARGET
                if (combinations.isNotBlank()) BetAmountCombinations(
                    betAmount,
                    combinations,
                    type,
                ) else null
            }.toMutableList()
        )
    }

    /**
     * The loader is shown only when a request is actually made. It is hidden on Main after any
     * result comes back.
     */
    private fun sendTransaction() {
        val inputCombinations = generateInputCombinations()
        // A null schedule id, from no bet entry or a last-entry selection that matches no schedule
        // name, shows a generic error and sends nothing.
        if (inputCombinations.scheduleId != null) {
            showLoader()
            viewModelScope.launch {
                // An Error or Exception shows its message as a toast, and a SessionExpired result
                // calls userSessionExpired. A Success with null data posts neither the success
                // event nor an overview.
                bettingGamesRepository.betGame(inputCombinations) { result ->
                    when (result) {
                        is NetworkResult.Error -> result.message.message?.let { showToast(it) }
                        is NetworkResult.Exception -> result.e.localizedMessage?.let { showToast(it) }
                        is NetworkResult.SessionExpired -> {
                            userSessionExpired()
                        }

                        is NetworkResult.Success -> result.data?.let {
                            _transactionSuccess.postValue(Event(true))
                            buildBetGameTransaction(it)
                        }
                    }
                    viewModelScope.launch(Dispatchers.Main) {
                        hideLoader()
                    }
                }
            }
        } else {
            showToast(resources.getString(R.string.generic_application_error))
        }
    }

    /**
     * Builds one record per response result, or an empty list when results is null. A failed
     * result puts its message, or "" if there is none, in errors. A successful result puts its
     * message in success.
     */
    internal fun buildBetGameTransaction(response: BetGameResponse) {
        val list = response.results?.map {
            TransactionDetailsModel(
                combinations = it.bet?.combination,
                type = it.bet?.type ?: BetWinningsUtils.TYPE_TARGET,
                amount = it.bet?.amount ?: 0,
                ratioBet = response.transaction?.ratioBet ?: arguments?.ratioBet ?: 0,
                ratioWin = response.transaction?.ratioWin ?: arguments?.ratioWin ?: 0,
                errors = if (it.isSuccessful()) null else it.message ?: "",
                success = if (it.isSuccessful()) it.message else null,
                outOfStock = it.outOfStock,
                blocked = it.blocked
            )
        } ?: mutableListOf()

        _transactionOverview.postValue(
            Event(
                TransactionOverviewModel(
                    code = response.transaction?.code,
                    type = response.transaction?.type ?: arguments?.type?.key,
                    createdAt = response.transaction?.createdAt,
                    schedule = response.transaction?.schedule?.name
                        ?: arguments?.availableTime?.first()?.name,
                    records = list
                )
            )
        )
    }

    /**
     * Imported rows are appended after the existing ones, so their order continues from the
     * current list size. For example, with 10 rows already present, three imports get orders 11,
     * 12 and 13.
     */
    fun addImportCombinationsToList(list: List<ImportCombination>) {
        list.forEach {
            when (arguments?.type) {
                Draws.DRAW_2D_STL -> itemModels.add(add2dStlEntry(it))
                Draws.DRAW_2D -> itemModels.add(add2dEntry(it))
                Draws.DRAW_3D -> itemModels.add(add3dEntry(it))
                Draws.DRAW_4D -> itemModels.add(add4dEntry(it))
                else -> Unit
            }
        }

        // The toast counts every imported entry, including any that the removal below drops.
        if(list.isEmpty()){
            showToast("No bet entries imported.")
        }else{
            showToast("Success: Imported ${list.size} bet entries")
        }

        // Runs after the imports are added, so it drops any row with a blank combination string,
        // whether it was added earlier or just imported.
        removeEmptyModels()
        _items.postValue(Pair(itemModels, ViewAdapterData.Fresh))
    }

    private fun removeEmptyModels(){
        // Rows whose data is not a DrawBetBaseModel are kept.
        itemModels.removeAll {
            (it.data as? DrawBetBaseModel)?.run { toCombinationString().isBlank() } ?: false
        }
    }

    companion object {
        /**
         * The number of blank rows getItems adds after clearing the list.
         */
        private const val DEFAULT_NUMBER_OF_ENTRIES = 10
    }

}
