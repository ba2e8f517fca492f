/*
 * Shows one remote image, named from the article name passed in the intent, in a single-page
 * ViewPager and lets the user share it. Two background jobs use the same URL. A HEAD-request
 * thread decides whether the share button appears, and a LoadImage task in the pager adapter
 * downloads and decodes the image into the activity's bitmap field. sharePFL reads that field, so
 * sharing works only after a download has decoded successfully.
 */
package com.talbezo.quotation.westernquotation.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.talbezo.quotation.westernquotation.R
import com.talbezo.quotation.westernquotation.utility.AppContants
import org.jetbrains.anko.toast

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ViewImageActivity : WesternQuatationBaseActivity(),View.OnClickListener {
    var viewPager: ViewPager?=null
    var tabLayout:TabLayout?=null
    var ivClose:ImageView?=null
    lateinit var pbProgress: ProgressBar
    lateinit var articleName:String
    /**
     * LoadImage writes this on a worker thread and sharePFL reads it; it stays null until a
     * download decodes.
     */
    var bitmap:Bitmap?=null
    lateinit var fabShare:FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_image)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

       setupUI(findViewById(R.id.parent))

        val intent = intent
        val extras = intent.extras
        // Callers must supply mARTICLENAME; without extras, articleName stays uninitialised and
        // building the URL in handleEvents throws.
        if (extras != null) {
            articleName = extras.getString(AppContants.mARTICLENAME)
        }

        initViews()
        handleEvents()
    }

    private fun handleEvents(){
        fabShare.setOnClickListener(this)

        // The share button starts hidden and is shown only once isImageExist confirms the file.
        fabShare.visibility = View.GONE

        viewPager?.adapter = ImageAdapter(applicationContext)
        tabLayout?.setupWithViewPager(viewPager, true)

        isImageExist(AppContants.mIMAGEURL + articleName + "PFL.JPG")

    }

    // Sends a HEAD request and shows the share button only if the image exists
    private fun isImageExist(url:String) {
         var exist = false
         Thread(object : Runnable {

             override fun run() {

                 try {
                     // setFollowRedirects is static and applies to every HttpURLConnection in the
                     // process; with redirects off, a 301 or 302 gives a non-200 code, so the
                     // button stays hidden.
                     HttpURLConnection.setFollowRedirects(false)
                     val con = URL(url).openConnection() as HttpURLConnection
                     con.requestMethod = "HEAD"
                     exist = con.responseCode== HttpURLConnection.HTTP_OK
                 } catch (e: Exception) {
                     e.printStackTrace()
                     // Any network or URL failure counts as a missing image.
                     exist=false
                 }

                 // Visibility must be changed on the UI thread, so the result is posted back from
                 // the worker thread.
                 runOnUiThread(object : Runnable {
                     override fun run() {
                         if (exist){
                             fabShare.visibility = View.VISIBLE
                         }else{
                             fabShare.visibility = View.GONE
                         }
                     }
                 })

             }
         }).start()


    }

    private fun initViews() {

        viewPager = findViewById(R.id.viewPager)

        tabLayout = findViewById(R.id.tabLayout)

        ivClose = findViewById(R.id.ivClose)
        ivClose?.setOnClickListener(this)

        pbProgress=findViewById(R.id.pbProgress)

        fabShare=findViewById(R.id.fabShare)

    }


    inner class ImageAdapter(internal var context: Context) : PagerAdapter() {

        /**
         * Only the size of this array is used, giving a page count of one; its entry is never
         * drawn.
         */
        private val GalImages = intArrayOf(R.drawable.error_image)


        override fun getCount(): Int {

            return GalImages.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the ImageView itself as the key, so an identity check
            // matches a page to its view.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val img = ImageView(context)
            img.scaleType=(ImageView.ScaleType.FIT_CENTER)


            // Each time the pager creates this page, a new download starts and overwrites the
            // shared bitmap field.
            LoadImage(img).execute(AppContants.mIMAGEURL + articleName + "PFL.JPG")


            container.addView(img, 0)

            return img
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as ImageView)
        }

        private inner class LoadImage (img :ImageView) : AsyncTask<String, String, Bitmap>() {

            internal var img: ImageView? = img

            override fun onPreExecute() {
                super.onPreExecute()
                pbProgress.visibility = View.VISIBLE
            }

            override fun doInBackground(vararg args: String): Bitmap? {
                // Clearing the field first means a failed download leaves bitmap null, so sharePFL
                // refuses instead of sharing an earlier image.
                bitmap = null
                try {
                    // use closes the stream even when decoding throws, and decodeStream returns
                    // null for data it cannot decode.
                    bitmap = (URL(args[0]).content as InputStream).use { BitmapFactory.decodeStream(it) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return bitmap
            }

            override fun onPostExecute(image: Bitmap?) {

                if (image != null) {
                    img!!.setImageBitmap(image)
                }
                // The spinner is hidden whether or not an image arrived; on failure the ImageView
                // stays empty.
                pbProgress.visibility = View.GONE
            }
        }


    }


    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.ivClose -> {
                onBackPressed()

            }
            R.id.fabShare ->{
                sharePFL()
            }

        }

    }

    private fun sharePFL() {
        // Until the image has loaded there is nothing to share.
        if (bitmap == null) {
            toast("The image has not loaded yet")
            return
        }
        // insertImage writes the bitmap into the shared media store with an empty title and
        // returns its content URI as a string, which becomes the EXTRA_STREAM attachment.
        val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", null)
        val screenshotUri = Uri.parse(path)

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey view/download this PFL image")
        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri)
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share image via..."))
    }


}
