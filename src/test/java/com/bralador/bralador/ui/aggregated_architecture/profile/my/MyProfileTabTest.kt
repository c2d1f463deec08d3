/*
 * Drives the signed-in app's own profile tab under Robolectric against the stub server owned by
 * the SignedInStart rule, and checks both the server's copy of my user and what the screen shows.
 * Each test seeds or reads server data through app.server(), opens the tab, then taps views, menu
 * items and tagged bottom sheets. Screens load asynchronously, so every check that depends on
 * loading goes through until, which idles the app between attempts. Activities the app starts are
 * only recorded, so each test rebuilds the next screen from the recorded intent. The two avatar
 * tests share cropAndSave and differ only in the source lambda that supplies the photo.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.my

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.CollegeSelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountrySelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.EditProfileActivity
import com.bralador.bralador.ui.crop.BraladorCropImageActivity
import com.bralador.bralador.ui.views.TakePhotoDialog
import com.canhub.cropper.CropImage
import com.cloudinary.android.MediaManager
import com.bralador.stubs.server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import java.io.File
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The My profile tab from the signed-in start: it shows the user the server holds; its edit action
 * saves a nickname (an empty one is refused) and an avatar; its about-me, birth date, location and
 * college rows save what the user picks or types, show it, and delete it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class MyProfileTabTest {

    /**
     * The rule starts the signed-in app and owns the stub server; every test reaches server data
     * through app.server().
     */
    @get:Rule
    val app = SignedInStart()

    /**
     * Turns the TextView's CharSequence into a String, so checks can compare it with == against
     * plain literals.
     */
    private fun MainNavActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The activity comes back before my user has loaded, so callers wait for the nickname with
     * until before reading any profile rows.
     */
    private fun openProfileTab(): MainNavActivity {
        val main = app.start()
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        return main
    }

    /** My user as the server holds it. */
    private fun me(): JsonObject = app.server().profiles().user(StubServer.accountUserId(SignedInStart.EMAIL))

    /**
     * True when the field is missing or JSON null: a missing key makes get return null, and null
     * != false is true; any other present value gives false.
     */
    private fun JsonObject.isUnset(field: String) = get(field)?.isJsonNull != false

    /** A dialog the screen shows (by its tag), anywhere among the fragments. */
    private fun FragmentManager.shown(tag: String): Fragment? =
        findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.shown(tag) }

    /** Taps a view of the dialog with this tag that the main screen shows. */
    private fun MainNavActivity.tapIn(tag: String, id: Int) {
        // A fragment has a view only once its transaction has run on the main looper, and
        // requireView throws before that, so this waits first.
        assertTrue(until { supportFragmentManager.shown(tag)?.view != null })
        // The fragment is searched for again because the wait above does not keep it; the idle
        // afterwards lets the click's work run before the caller checks anything.
        supportFragmentManager.shown(tag)!!.requireView().findViewById<View>(id).performClick()
        SignedInStart.idle()
    }

    /**
     * Checks done, and idles the app if it is false, for up to ten rounds, then checks a last
     * time; done therefore runs at most eleven times. For example, work that needs three idles
     * passes on the fourth check. The result is returned so the caller can assert it.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(10) { if (done()) return true; SignedInStart.idle() }
        return done()
    }

    @Test
    fun theTabShowsMyNicknameAndMyGoodReviewsAsTheServerHoldsThem() {
        // Four good reviews: the section shows three and offers them all.
        for (n in 1..4) {
            app.server().profiles().addUser("user-$n", "User $n")
            // Each user-n writes a five-star review of my account; the second argument is the
            // reviewed user, as the other profile's test also shows.
            app.server().profiles().addReview("user-$n", StubServer.accountUserId(SignedInStart.EMAIL), 5, false, JsonPrimitive("Kind and helpful"))
        }
        app.server().profiles().addUser("user-5", "User 5")
        // A two-star review from user-5, which the full list checked below must leave out.
        app.server().profiles().addReview("user-5", StubServer.accountUserId(SignedInStart.EMAIL), 2, false, JsonPrimitive("Too slow"))
        val main = openProfileTab()
        // Confirms navigation reached the profile destination before the test reads its views.
        assertEquals(R.id.my_profile_fragment_dest, main.navController?.currentDestination?.id)
        // "ana" is the nickname the signed-in account shows, so seeing it means the tab has loaded
        // my user.
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        // A lambda, so each poll looks the list up again; it can be null when the tab first shows,
        // hence the ?. below.
        val reviews = { main.findViewById<RecyclerView>(R.id.ffRecyclerView) }
        // rowWith scrolls to and lays out each row in turn, so a review that is off screen is
        // still found.
        assertTrue(until { reviews()?.rowWith("Kind and helpful") != null })

        // "See all" opens all my reviews: the good ones.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ffSeeAll).visibility)
        // The click starts FeedbacksActivity; Robolectric only records the intent, and the test
        // reads it back from the application's shadow.
        SignedInStart.click(main, R.id.ffSeeAll)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FeedbacksActivity::class.java.name, started.component?.className)
        // setup takes the activity through create, start and resume, so it loads its list as it
        // would on screen.
        val all = Robolectric.buildActivity(FeedbacksActivity::class.java, started).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.feedbacksRecyclerView)
        assertTrue(until { list.rowWith("Kind and helpful") != null })
        // The two-star review is absent: the full list shows the good reviews only.
        assertEquals(null, list.rowWith("Too slow"))
    }

    @Test
    fun editProfileSavesTheNicknameAndRefusesAnEmptyOne() {
        val main = openProfileTab()
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        shadowOf(main).clickMenuItem(R.id.action_edit_profile)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, started.component?.className)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup().get()
        val nickName = edit.findViewById<TextView>(R.id.et_pef_nick_name)
        val save = { edit.findViewById<Toolbar>(R.id.pef_toolbar).menu.performIdentifierAction(R.id.menu_set_save_profile, 0) }

        // A single space counts as empty: the error view shows and the activity stays open.
        nickName.text = " "
        save()
        SignedInStart.idle()
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_pef_error).visibility)
        assertFalse(edit.isFinishing)

        nickName.text = "Ana Maria"
        save()
        // A valid nickname finishes the screen after the save, and the tab then shows the new name
        // from the updated user.
        assertTrue(until { edit.isFinishing })
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "Ana Maria" })
    }

    @Test
    fun aPickedPhotoIsCroppedUploadedAndSavedAsMyAvatar() = cropAndSaveAnAvatar { edit, photo ->
        // The picker's gallery option asks for an image; the gallery hands back the photo.
        avatarPicker(edit).fromGalleryView.performClick()
        // The recorded request is needed because receiveResult routes the result back by matching
        // its intent.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The gallery result carries the photo file's Uri as its data.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // This Uri is what cropAndSave expects the crop screen to receive.
        Uri.fromFile(photo)
    }

    @Test
    fun aCameraPhotoIsCroppedUploadedAndSavedAsMyAvatar() = cropAndSaveAnAvatar { edit, _ ->
        // With no avatar yet, the picker offers no removal. Its camera option hands the camera a file
        // of the app's file provider to write to.
        val picker = avatarPicker(edit)
        // Hidden because the signed-in account has no image yet.
        assertEquals(View.GONE, picker.removePhotoView.visibility)
        picker.takePhotoView.performClick()
        val capture = shadowOf(edit).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera writes into the EXTRA_OUTPUT Uri, so that Uri, not any result data, is what
        // the crop screen must get.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.bralador.android.bralador.provider.fileProvider", output.authority)
        // The camera result carries no data intent; the screen has to use the output Uri it
        // supplied.
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null)
        output
    }

    @Test
    fun removingMyPhotoSavesMyProfileWithoutAnAvatar() {
        // My avatar is on the server when the tab loads me.
        val main = app.start()
        // The image is added after start but before the tab opens, so the tab's load of my user
        // already includes it; that is why this test opens the tab by hand and passes main to
        // openEditProfile.
        me().addProperty("image", app.server().baseUrl() + "/ana.png")
        SignedInStart.click(main, R.id.my_profile_fragment_dest)
        val edit = openEditProfile(main)
        val picker = avatarPicker(edit)
        assertEquals(View.VISIBLE, picker.removePhotoView.visibility)
        picker.removePhotoView.performClick()
        // Choosing removal closes the picker straight away.
        assertFalse(picker.isShowing)
        edit.findViewById<Toolbar>(R.id.pef_toolbar).menu.performIdentifierAction(R.id.menu_set_save_profile, 0)
        assertTrue(until { edit.isFinishing })
        // After saving, the server's copy of my user has no image.
        assertTrue(me().isUnset("image"))
    }

    /**
     * By default this opens the tab first; a caller that has already opened it passes its own
     * activity.
     */
    private fun openEditProfile(main: MainNavActivity = openProfileTab()): EditProfileActivity {
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        shadowOf(main).clickMenuItem(R.id.action_edit_profile)
        return Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    /** Taps the avatar: the picker of a photo's source shows. */
    private fun avatarPicker(edit: EditProfileActivity): TakePhotoDialog {
        edit.findViewById<View>(R.id.pef_profile_image).performClick()
        SignedInStart.idle()
        // The picker is the last dialog shown, so the cast expects TakePhotoDialog to be the
        // newest dialog.
        return ShadowDialog.getLatestDialog() as TakePhotoDialog
    }

    /** Opens Edit profile, gets a photo through [source] and checks that it is cropped, uploaded and saved. */
    private fun cropAndSaveAnAvatar(source: (EditProfileActivity, File) -> Uri) {
        // The upload stand-in's setting: the stub server takes the uploads.
        System.setProperty(MediaManager.UPLOAD_PREFIX_PROPERTY, app.server().baseUrl())
        // The finally clears the upload property even when an assertion fails, so later tests in
        // the same JVM do not upload to this test's server.
        try {
            cropAndSave(source)
        } finally {
            System.clearProperty(MediaManager.UPLOAD_PREFIX_PROPERTY)
        }
    }

    private fun cropAndSave(source: (EditProfileActivity, File) -> Uri) {
        val edit = openEditProfile()
        // Both sources hand over this file: the gallery returns its Uri, and the crop result below
        // names it as the cropped output.
        val photo = File(edit.cacheDir, "photo.png")
        photo.writeBytes(byteArrayOf(1, 2, 3))
        // source runs the picker steps and returns the Uri the crop screen should receive.
        val taken = source(edit, photo)
        SignedInStart.idle()

        // The crop screen gets the photo to crop. The served cropper reads the GPU's texture size
        // through EGL, which Robolectric can't run, so its result comes back as it returns it.
        val cropStart = shadowOf(edit).nextStartedActivityForResult
        assertEquals(BraladorCropImageActivity::class.java.name, cropStart.intent.component?.className)
        // The crop intent nests its source Uri in a bundle extra, so it is read out of that bundle
        // rather than from the intent itself.
        val source = cropStart.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!.getParcelable<Uri>("CROP_IMAGE_EXTRA_SOURCE")
        assertEquals(taken, source)
        // The result names the photo file as the cropped image, so the screen goes on to upload
        // that file.
        val cropped = CropImage.ActivityResult(source, Uri.fromFile(photo), null, FloatArray(0), Rect(0, 0, 1, 1), 0, Rect(0, 0, 1, 1), 1)
        // Delivered as RESULT_OK to the crop request, under the extra key the cropper uses for its
        // result.
        shadowOf(edit).receiveResult(cropStart.intent, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", cropped))

        // Uploaded, then saved with the profile.
        assertTrue(until { edit.findViewById<View>(R.id.pef_profile_loader).visibility == View.GONE })
        assertEquals(View.GONE, edit.findViewById<View>(R.id.tv_pef_error).visibility)
        edit.findViewById<Toolbar>(R.id.pef_toolbar).menu.performIdentifierAction(R.id.menu_set_save_profile, 0)
        assertTrue(until { edit.isFinishing })
        // The saved image URL begins with the stub server's base URL because the upload property
        // pointed uploads there; orEmpty makes a missing image fail the check instead of throwing.
        assertTrue(me().get("image")?.asString.orEmpty().startsWith(app.server().baseUrl()))
    }

    @Test
    fun theBirthDateRowSavesThePickedDateAndThenDeletesIt() {
        val main = openProfileTab()
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })

        SignedInStart.click(main, R.id.pamlBirthDateLayout)
        val set = "SetBirthDateBottomSheetFragment"
        assertTrue(until { main.supportFragmentManager.shown(set)?.view != null })
        // DatePicker months count from zero, so 2 is March: the server must then hold a date
        // starting 1990-03-15, and the row must show "15 Mar 1990".
        main.supportFragmentManager.shown(set)!!.requireView().findViewById<DatePicker>(R.id.sbdDatePicker).updateDate(1990, 2, 15)
        main.tapIn(set, R.id.sbdSetDateBtn)
        assertTrue(until { me().get("dateOfBirth")?.asString?.startsWith("1990-03-15") == true })
        assertTrue(until { main.text(R.id.pamlBirthDateTitleTv) == "15 Mar 1990" })

        // With a date saved, tapping the row opens the delete sheet instead of the date picker.
        SignedInStart.click(main, R.id.pamlBirthDateLayout)
        main.tapIn("DeleteBirthDateBottomSheetFragment", R.id.dbdDeleteLocationBtn)
        assertTrue(until { me().isUnset("dateOfBirth") })
        // Once the date is deleted, the row shows its placeholder string again.
        assertTrue(until { main.text(R.id.pamlBirthDateTitleTv) == main.getString(R.string.profile_about_me_birth_date) })
    }

    @Test
    fun theCollegeRowPicksACollegeThatIsSavedShownAndThenDeleted() {
        val main = openProfileTab()
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        SignedInStart.click(main, R.id.pamlCollegeLayout)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CollegeSelectionActivity::class.java.name, started.component?.className)
        val selection = Robolectric.buildActivity(CollegeSelectionActivity::class.java, started).setup().get()
        // The query is not submitted, so the list has to filter from the typed text alone.
        selection.findViewById<SearchView>(R.id.scfSearchView).setQuery("Exa", false)
        val list = { selection.findViewById<RecyclerView>(R.id.scfRecyclerView) }
        assertTrue(until { list().rowWith("Example College") != null })
        list().rowWith("Example College")!!.performClick()
        // The save button is not in the view tree until a college is picked, so the test waits for
        // it to appear.
        assertTrue(until { selection.findViewById<View>(R.id.scdfSaveBtn) != null })
        selection.findViewById<View>(R.id.scdfSaveBtn).performClick()
        assertTrue(until { selection.isFinishing })
        // The server keeps the chosen college's name under universityInfo.
        assertEquals("Example College", me().getAsJsonObject("universityInfo").get("name").asString)
        assertTrue(until { main.text(R.id.pamlCollegeTitleTv) == "Example College" })

        SignedInStart.click(main, R.id.pamlCollegeLayout)
        // With a college saved, the row opens a confirmation dialog whose Delete clears it.
        main.tapIn("CollegeEditConfirmationDialogFragment", R.id.epfcDeleteBtn)
        assertTrue(until { me().isUnset("universityInfo") })
        assertTrue(until { main.text(R.id.pamlCollegeTitleTv) == main.getString(R.string.profile_about_me_college) })
    }

    @Test
    fun anAboutMeAnswerIsSavedShownAndThenDeletedThroughTheChooser() {
        val main = openProfileTab()
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        // An empty answer opens its editor at once.
        SignedInStart.click(main, R.id.pamlAboutMemoryLayout)
        val application = RuntimeEnvironment.getApplication()
        val started = shadowOf(application).nextStartedActivity
        assertEquals(AboutMeUpdateActivity::class.java.name, started.component?.className)
        val edit = Robolectric.buildActivity(AboutMeUpdateActivity::class.java, started).setup().get()
        val field = edit.findViewById<TextView>(R.id.aabmuDescriptionEt)
        val save = edit.findViewById<View>(R.id.aabmuSaveTv)
        // Typed once the screen has my user (a later copy of it resets the field); then Save is on.
        assertTrue(until { if (field.text.toString() != "Summers at the lake") field.text = "Summers at the lake"; save.isEnabled })
        save.performClick()
        assertTrue(until { edit.isFinishing })
        // The typed answer is stored as the answer of the first entry in aboutMeAnswers.
        assertEquals("Summers at the lake", me().getAsJsonArray("aboutMeAnswers")[0].asJsonObject.get("answer").asString)
        assertTrue(until { main.text(R.id.pamlAboutMemoryDescTv) == "Summers at the lake" })

        // A filled answer offers edit or delete first.
        val chooser = "EditDeleteChooserBottomSheetDialogFragment"
        SignedInStart.click(main, R.id.pamlAboutMemoryLayout)
        main.tapIn(chooser, R.id.edcEditFieldBtn)
        // Edit only starts the editor; the test checks which activity was started and does not
        // open it.
        assertEquals(AboutMeUpdateActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
        SignedInStart.click(main, R.id.pamlAboutMemoryLayout)
        main.tapIn(chooser, R.id.edcDeleteFieldBtn)
        // Deleting leaves an empty array on the server; a missing array makes size() null, and the
        // check fails.
        assertTrue(until { me().getAsJsonArray("aboutMeAnswers")?.size() == 0 })
        assertTrue(until { main.findViewById<View>(R.id.pamlAboutMemoryDescTv).visibility == View.GONE })
    }

    @Test
    fun anAboutMeAnswerWhoseSaveFailedCanBeSavedAgain() {
        // The proxy implements MyUserRepo: getMyUser returns a user with id "me", and every other
        // method returns a Single that fails with IOException, so any save fails.
        val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyUserRepo::class.java)) { _, m, _ ->
            if (m.name == "getMyUser") MutableLiveData<User?>(User("me")) else Single.error<User>(IOException("offline"))
        } as MyUserRepo
        val model = AboutMeViewModelImpl(repo, AboutMeViewModelImpl.AboutMeType.AboutMeMemoryAnswerType, QuietLogger)
        // Observing myUser keeps it active, so the model has my user before the save is tried.
        model.myUser.observeForever {}
        model.onSaveClick("Summers at the lake")
        // The failed save puts the model into the Error state.
        assertTrue(until { model.uiState.value == AboutMeUpdateActivity.AboutMeUiState.Error })
        // Changing the text after the error moves the state back to Typing, which lets the user
        // save again.
        model.onAnswerTextChanged("Summers at the lake")
        assertEquals(AboutMeUpdateActivity.AboutMeUiState.Typing, model.uiState.value)
    }

    /** The list's row showing this text, laid out where the list scrolls it into view. */
    private fun RecyclerView.rowWith(text: String): View? = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        scrollToPosition(position)
        // An exact size lets the list lay out rows without a window; after scrollToPosition, this
        // layout binds the row at that position.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // A row matches when any TextView under it contains the text as a substring; texts
        // collects them depth first through nested groups.
        findViewHolderForAdapterPosition(position)?.itemView?.takeIf { row ->
            fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
            else listOfNotNull((this as? TextView)?.text?.toString())
            row.texts().any { text in it }
        }
    }

    @Test
    fun aCountryWithStatesIsSavedWithTheStatePickedFromItsListAndThenDeleted() {
        val main = openProfileTab()
        assertTrue(until { main.text(R.id.fp_user_nick_name) == "ana" })
        SignedInStart.click(main, R.id.pamlLocationLayout)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CountrySelectionActivity::class.java.name, started.component?.className)
        val selection = Robolectric.buildActivity(CountrySelectionActivity::class.java, started).setup().get()
        val list = { selection.findViewById<RecyclerView>(R.id.scfRecyclerView) }
        assertTrue(until { list().rowWith("United States") != null })
        list().rowWith("United States")!!.performClick()

        // After a country with states is picked, the same list shows its states.
        assertTrue(until { list().rowWith("New York") != null })
        // Picking the country alone writes no location to the server.
        assertTrue(me().isUnset("locationInfo"))
        list().rowWith("New York")!!.performClick()
        // Picking the state saves the location and closes the selection screen.
        assertTrue(until { selection.isFinishing })
        val location = me().getAsJsonObject("locationInfo")
        assertEquals("US", location.getAsJsonObject("country").get("code").asString)
        assertEquals("NY", location.getAsJsonObject("state").get("code").asString)
        // The title only has to contain the state's name, since it may show more than the state.
        assertTrue(until { main.text(R.id.pamlLocationTitleTv).contains("New York") })

        // A saved location opens its edit dialog, whose Delete clears it.
        SignedInStart.click(main, R.id.pamlLocationLayout)
        main.tapIn("LocationEditConfirmationDialogFragment", R.id.epfcDeleteBtn)
        assertTrue(until { me().isUnset("locationInfo") })
        assertTrue(until { main.text(R.id.pamlLocationTitleTv) == main.getString(R.string.profile_about_me_location) })
    }
}
