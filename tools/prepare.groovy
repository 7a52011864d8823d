// Android steps that Maven has no plugin for, run at generate-sources (see README):
//  1. copy src/main/java less the excluded sources (pom property excluded.sources) into target/src-build;
//  2. unpack each AAR dependency into target/aar/<group>/<artifact>/ and rewrite its resources from
//     aapt2's dialect into Debian's aapt (v1);
//  3. run aapt: R.java for the app package and every extra package, target/resources.ap_ for Robolectric;
//  4. write an R.java per AAR package with the names of that AAR's R.txt;
//  5. unpack each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into target/test-classes);
//  6. build the JNI stand-ins in stubs/native with gcc into target/native;
//  7. write com/android/tools/test_config.properties for Robolectric.
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper

def base = project.basedir
def target = new File(project.build.directory)
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'

def run = { List<String> cmd, File dir = base ->
    def p = new ProcessBuilder(cmd*.toString()).directory(dir).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.join(' ')}\n${out}")
    out
}
def unzip = { File zip, File dest, Closure<Boolean> accept ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory || !accept(e.name)) return
            def f = new File(dest, e.name)
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { f.bytes = it.bytes }
        }
    }
}

// 1. sources
def srcMain = new File(base, 'src/main/java')
def srcBuild = new File(target, 'src-build')
def excluded = (session.userProperties['excluded.sources'] ?: project.properties['excluded.sources'] ?: '').readLines()*.trim().findAll { it }
srcBuild.deleteDir()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.any { it.endsWith('/') ? rel.startsWith(it) : rel == it }) return
    def out = new File(srcBuild, rel)
    out.parentFile.mkdirs()
    out.bytes = f.bytes
}

// 2. AARs, in the pom's order (libraries before their dependencies: the first -S wins)
def aarRoot = new File(target, 'aar')
def aars = project.artifacts.findAll { it.type == 'aar' }
def stamp = new File(aarRoot, '.done')
def key = aars.collect { "${it.groupId}:${it.artifactId}:${it.version}" }.join('\n')
if (!stamp.exists() || stamp.text != key) {
    aarRoot.deleteDir()
    aars.each { a ->
        def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
        unzip(a.file, dir) { true }
        def res = new File(dir, 'res')
        if (res.exists()) rewriteRes(res)
    }
    stamp.text = key
}

// 3. aapt
def genDir = new File(target, 'generated-sources/aapt')
genDir.deleteDir(); genDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkApk, '-J', genDir.path, '-F', new File(target, 'resources.ap_').path,
           '--output-text-symbols', target.path,
           '--extra-packages', project.properties['r.extra.packages'],
           '-S', new File(base, 'src/main/res').path]
aars.each { a ->
    def res = new File(aarRoot, "${a.groupId}/${a.artifactId}/res")
    if (res.exists() && res.list().length > 0) cmd += ['-S', res.path]
}
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
run(cmd)

// 4. an R per AAR package, holding only the names of its R.txt
def appR = new File(target, 'R.txt').readLines()
def values = [:]
appR.each { line ->
    def m = line =~ /^(\S+) (\S+) (\S+) (.*)$/
    if (m) values["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
aars.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def rtxt = new File(dir, 'R.txt')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || rtxt.length() == 0 || !manifest.exists()) return
    def pkg = new XmlSlurper().parse(manifest).@package.text()
    if (!pkg) return
    def byType = new TreeMap<String, List<String>>()
    rtxt.readLines().each { line ->
        def parts = line.split(' ', 4)
        if (parts.length < 3) return
        def v = values["${parts[1]} ${parts[2]}"]
        if (v == null) return
        byType.computeIfAbsent(parts[1]) { [] } << "    public static ${v[0]} ${parts[2]} = ${v[1]};"
    }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { t, lines -> sb << "  public static final class ${t} {\n" << lines.unique().join('\n') << "\n  }\n" }
    sb << '}\n'
    def out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    if (!out.exists()) { out.parentFile.mkdirs(); out.text = sb.toString() }
}

// 5. classes
def classes = new File(project.build.outputDirectory)
def testClasses = new File(project.build.testOutputDirectory)
aars.each { a ->
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    def dest = a.scope == 'test' ? testClasses : classes
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    if (new File(dir, 'libs').exists()) new File(dir, 'libs').eachFileMatch(~/.*\.jar/) { jars << it }
    jars.each { j -> unzip(j, dest) { String n -> !n.startsWith('META-INF/') || n.startsWith('META-INF/services/') || n.endsWith('.kotlin_module') } }
}

// 6. JNI stand-ins
def nativeSrc = new File(base, 'stubs/native')
def nativeOut = new File(target, 'native')
nativeOut.mkdirs()
def javaHome = new File(System.getProperty('java.home'))
if (!new File(javaHome, 'include').exists()) javaHome = javaHome.parentFile
def os = System.getProperty('os.name').toLowerCase().contains('mac') ? 'darwin' : 'linux'
if (nativeSrc.exists()) nativeSrc.eachFileMatch(~/.*\.c/) { c ->
    def lib = new File(nativeOut, 'lib' + c.name.replace('.c', '.so'))
    run(['gcc', '-shared', '-fPIC', '-O1', "-I${javaHome}/include", "-I${javaHome}/include/${os}",
         "-DSTUB_SETTINGS=\"${new File(base, 'stubs/settings.properties').absolutePath}\"",
         '-o', lib.path, c.path])
}

// 7. Robolectric's view of the app
def cfg = new File(testClasses, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_resource_apk=${new File(target, 'resources.ap_').absolutePath}
android_custom_package=${project.properties['app.package']}
""".replace('\\', '/')

// aapt2 -> aapt (v1) rewrites of a library's res folder
def rewriteRes(File res) {
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) >= 30) d.deleteDir()
    }
    def macros = [:]
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.text
            def o = t
            t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            macros.each { n, v -> t = t.replace("@macro/${n}\"", "${v}\"").replace(">@macro/${n}<", ">${v}<") }
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
                t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
                t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            } else {
                t = t.replace('"@id/', '"@+id/')
                t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
                if (t.contains('<aapt:attr')) t = extractInline(f, t)
            }
            if (t != o) f.text = t
        }
    }
}

// <aapt:attr name="android:x"><tag .../></aapt:attr> -> a file of its own in the same folder,
// set as the attribute x of the enclosing element
def extractInline(File f, String t) {
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    def doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(t.getBytes('UTF-8')))
    def type = f.parentFile.name.replaceAll(/-.*/, '')
    def aaptNs = 'http://schemas.android.com/aapt'
    int n = 0
    while (true) {
        def list = doc.getElementsByTagNameNS(aaptNs, 'attr')
        if (list.length == 0) break
        def attr = null
        for (int i = 0; i < list.length && attr == null; i++) {   // innermost first
            if (list.item(i).getElementsByTagNameNS(aaptNs, 'attr').length == 0) attr = list.item(i)
        }
        def child = null
        for (def c = attr.firstChild; c != null; c = c.nextSibling) if (c.nodeType == org.w3c.dom.Node.ELEMENT_NODE) child = c
        def name = f.name.replace('.xml', '') + "_inline_${n++}"
        def sub = dbf.newDocumentBuilder().newDocument()
        sub.appendChild(sub.importNode(child, true))
        def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
        def sw = new StringWriter()
        tf.transform(new javax.xml.transform.dom.DOMSource(sub), new javax.xml.transform.stream.StreamResult(sw))
        new File(f.parentFile, name + '.xml').text = sw.toString()
        def parent = attr.parentNode
        def qn = attr.getAttribute('name')
        def pre = qn.contains(':') ? qn.split(':')[0] : null
        def ns = pre == 'android' ? 'http://schemas.android.com/apk/res/android' : (pre ? 'http://schemas.android.com/apk/res-auto' : null)
        parent.setAttributeNS(ns, qn, "@${type}/${name}")
        parent.removeChild(attr)
    }
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    def sw = new StringWriter()
    tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
    sw.toString()
}
