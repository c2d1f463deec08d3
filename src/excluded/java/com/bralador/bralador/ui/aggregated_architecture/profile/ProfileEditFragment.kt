package com.bralador.bralador.ui.aggregated_architecture.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputEditText
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.ui.crop.BraladorCropImageContract
import com.bralador.bralador.ui.views.AvatarImageView
import com.bralador.bralador.ui.views.CountrySelectListener
import com.bralador.bralador.ui.views.BraladorProgressBar
import compat.ColorResolver
import core.Exceptions
import app.ui.holder.EmailLoginBinding
import app.ui.holder.ToolbarBinding
import app.bralador.coroutine.k
import org.koin.android.ext.android.inject
import app.permissions.PermissionsOptions
import app.profile.edit.ProfileEditViewModel
import runtime.PermissionResult
import runtime.request
import app.support2.AppUtils
import viewutils.ViewLookup

/**
 * Edits the user's nickname and avatar. A picked or captured image is cropped to an oval, then
 * uploaded through the view model.
 */
class ProfileEditFragment : BaseFragment() {


    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! access relies on
     * running inside that window.
     */
    private var binding: EmailLoginBinding? = null
    private val viewModel: ProfileEditViewModel by inject()

    private val stateLazy: Lazy<Any> = inject<Any>()

    private var currentImage: String? = null
    private var imageUri : Uri? = null
    private var isLoading = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed. While it is registered, back pops the parent back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment reaches STARTED, so these two
        // are assigned here and not lazily.
        startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
                (result.data?.data)?.let { startCrop(it) }
            }
        }
        activityCropperResultLauncher = registerForActivityResult(BraladorCropImageContract()) { result ->
            if (result.isSuccessful) {
                // Only a successful crop with a non-null URI starts an upload. The loader is shown
                // first and cleared when the next UI state arrives.
                result.uriContent?.let {
                    setLoading(true)
                    viewModel.uploadImage(it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Binds the layout's views by hand; the first missing one is reported below.
        val view = inflater.inflate(R.layout.profile_edit_fragment, parent, false)
        // missingId is reassigned before each lookup, so on failure it names the first view not
        // found. Some views are only checked for presence and are not kept in the binding.
        var missingId = R.id.cl_pef_input_container
        val inputContainer = ViewLookup.findChildView(view, R.id.cl_pef_input_container) as ConstraintLayout?
        if (inputContainer != null) {
            missingId = R.id.cl_pef_nick_container
            if (ViewLookup.findChildView(view, R.id.cl_pef_nick_container) as ConstraintLayout? != null) {
                missingId = R.id.et_pef_nick_name
                val nickName = ViewLookup.findChildView(view, R.id.et_pef_nick_name) as TextInputEditText?
                if (nickName != null) {
                    missingId = R.id.iv_pef_edit_profile
                    val editIcon = ViewLookup.findChildView(view, R.id.iv_pef_edit_profile) as ImageView?
                    if (editIcon != null) {
                        missingId = R.id.pef_avatar_container
                        if (ViewLookup.findChildView(view, R.id.pef_avatar_container) as RelativeLayout? != null) {
                            missingId = R.id.pef_profile_image
                            val avatar = ViewLookup.findChildView(view, R.id.pef_profile_image) as AvatarImageView?
                            if (avatar != null) {
                                missingId = R.id.pef_profile_loader
                                val profileLoader = ViewLookup.findChildView(view, R.id.pef_profile_loader) as BraladorProgressBar?
                                if (profileLoader != null) {
                                    missingId = R.id.pef_save_loader
                                    val saveLoader = ViewLookup.findChildView(view, R.id.pef_save_loader) as BraladorProgressBar?
                                    if (saveLoader != null) {
                                        missingId = R.id.pef_toolbar
                                        val toolbarView: View? = ViewLookup.findChildView(view, R.id.pef_toolbar)
                                        if (toolbarView != null) {
                                            val toolbarBinding = ToolbarBinding(toolbarView as Toolbar)
                                            missingId = R.id.tv_pef_error
                                            val errorText = ViewLookup.findChildView(view, R.id.tv_pef_error) as TextView?
                                            if (errorText != null) {
                                                missingId = R.id.tv_pef_nick_name
                                                if (ViewLookup.findChildView(view, R.id.tv_pef_nick_name) as TextView? != null) {
                                                    // Assumes the layout root is a ConstraintLayout. Any
                                                    // other root fails this cast.
                                                    val root = view as ConstraintLayout
                                                    binding = EmailLoginBinding(
                                                        root, inputContainer, nickName, editIcon, avatar,
                                                        profileLoader, saveLoader, toolbarBinding, errorText
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        Exceptions.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        activity.let {
            if (it!=null){
                b_2.m(it, 2)
                b_2.l(it, binding!!.toolbar.toolbar)
            }
        }

        binding!!.toolbar.toolbar.inflateMenu(R.menu.vi_menu)
        binding!!.toolbar.toolbar.title = getString(R.string.edit_profile)
        binding!!.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)

        // Returns true only for the save item, marking it handled. Any other item is reported as
        // unhandled.
        binding!!.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem -> item.itemId == R.id.menu_set_save_profile }
        // The toolbar arrow shares the back callback, so both pop the back stack.
        binding!!.toolbar.toolbar.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }

        // The screen always opens with the error styling cleared.
        setErrorState(false)

        // Seeded from the stored user, then replaced by each non-empty imageUrl from the upload
        // state.
        currentImage = viewModel.userHolder?.current()?.image
        val displayName = viewModel.userHolder.current().getDisplayName()
        if (displayName != null){
            binding!!.nickName.setText(displayName)
        }

        binding!!.avatar.setOnClickListener { showAvatarPicker() }
        binding!!.editIcon.setOnClickListener { showAvatarPicker() }

        binding!!.avatar.transitionName = getString(R.string.profile_image_select_transition_name)
        loadAvatar(viewModel.userHolder?.current()?.image)

        // Collection pauses below STARTED and is cancelled with the view, so binding is non-null
        // inside the collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            viewModel.uiStateFlow.collect { state ->
                setLoading(state.isProgress)

                // A null or empty imageUrl keeps the avatar already shown.
                if (!state.imageUrl.isNullOrEmpty()){
                    currentImage = state.imageUrl
                    loadAvatar(state.imageUrl)
                }

                // The error appears only when flagged and the message is non-empty.
                if (state.hasError && !state.errorMsg.isNullOrEmpty()) {
                    binding!!.errorText.text = state.errorMsg
                    setErrorState(true)
                }

            }
        }


    }

    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            parentFragmentManager.popBackStack()
        }

    }

    // Shows the avatar loader in place of the edit icon while busy.
    private fun setLoading(loading: Boolean) {
        isLoading = loading
        if (loading) {
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.editIcon.visibility = View.GONE
            return
        }
        binding!!.progressBar.visibility = View.GONE
        binding!!.editIcon.visibility = View.VISIBLE
    }

    private fun loadAvatar(url: String?) {
        // A null or blank URL sets the placeholder directly without going through Glide.
        if (url != null && !url.isBlank()) {

            // Tied to the view lifecycle, so the load waits until the view is started and is
            // dropped with the view.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                Glide.with(this@ProfileEditFragment)
                    .load(url)
                    .placeholder(R.drawable.ic_user_avatar_circle_66)
                    .into(binding!!.avatar)
            }
            return
        }
        binding!!.avatar.setImageResource(R.drawable.ic_user_avatar_circle_66)
    }


    /**
     * The remove-photo row shows only when the stored user has an image. It checks the user
     * holder, not currentImage.
     */
    private fun showAvatarPicker() {
        val picker = CountrySelectListener(activity)
        picker.show()
        val hasImage = viewModel.userHolder?.current()?.image != null
        if (hasImage) {
            picker.removePhotoView.visibility = View.VISIBLE
        } else {
            picker.removePhotoView.visibility = View.GONE
        }
        picker.listener = this
    }


    /**
     * Property initializers run at construction, before onCreate, which is early enough to
     * register.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // imageUri is set just before this launcher starts. TakePicture reports true only
                // when it wrote to that URI.
                if (imageUri != null) {
                    imageUri?.let { startCrop(it) }
                }
            }
        }


    private val getContentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let{ startCrop(it) }
        }



    /**
     * Assigned in onCreate. startCrop before then throws UninitializedPropertyAccessException.
     */
    private lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    private lateinit var activityCropperResultLauncher: ActivityResultLauncher<k>

    private fun startCrop(uri: Uri){
        CropImageOptions().apply {
            F = true
            cropShape = CropImageView.CropShape.OVAL
            A0 = ColorResolver.getColor(requireContext(), R.color.neutral_800)
        }.let {
            activityCropperResultLauncher.launch(k(uri, it))
        }
    }

    /**
     * The Denied branches below do nothing. The rationale toast and the jump to app settings come
     * from the callbacks in options.
     */
    private fun requestCameraPermission() {

        val options = PermissionsOptions(
            rationaleOnClick = {
                showToast(getString(R.string.we_need_camera_permission))
            },
            permanentlyDeniedCallback = {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)
                    )
                )
            }
        )

        // From Q on only CAMERA is requested. Below Q, READ_EXTERNAL_STORAGE is requested as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request(Manifest.permission.CAMERA, options = options) { permissionResult ->
                when (permissionResult) {
                    is PermissionResult.Granted -> {
                        // A new target URI per capture, kept in imageUri for the TakePicture
                        // callback.
                        val uri = AppUtils.getImageUri(requireContext())
                        imageUri = uri
                        takePictureLauncher.launch(uri)
                    }
                    is PermissionResult.Denied.

                    NeedsRationale -> {

                    }
                    is PermissionResult.Denied.

                    DeniedPermanently -> {

                    }
                }
            }
        } else {
            request(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                options = options
            ) { permissionResult ->
                when (permissionResult) {
                    is PermissionResult.Granted -> {
                        val uri = AppUtils.getImageUri(requireContext())
                        imageUri = uri
                        takePictureLauncher.launch(uri)
                    }
                    is PermissionResult.Denied.

                    NeedsRationale -> {

                    }
                    is PermissionResult.Denied.

                    DeniedPermanently -> {

                    }
                }
            }
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    /**
     * The error state shows the message, puts the warning icon at the end of the nickname field
     * and turns the container stroke to the error colour. Clearing removes the icon and makes the
     * stroke transparent.
     */
    private fun setErrorState(enable: Boolean) {

        if (enable) {
            binding!!.errorText.visibility = View.VISIBLE
        } else {
            binding!!.errorText.visibility = View.GONE
        }

        if (enable) {
            binding!!.nickName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_exclemantion_point,
                0
            )
            AppUtils.setStrokeColor(
                binding!!.inputContainer.background, ColorResolver.getColor(requireContext(), R.color.error_500)
            )
        } else {
            binding!!.nickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            AppUtils.setStrokeColor(
                binding!!.inputContainer.background, ColorResolver.getColor(
                    requireContext(), R.color.transparent))
        }
    }

}
