#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources (pom.xml), after the AARs are copied
to target/aars/main (the app's) and target/aars/test (those only the tests use):
1. unpacks each AAR and puts its classes on the class path: target/classes, or for the tests only
   target/test-aar-classes (Surefire's additionalClasspathElements);
2. links src/main/res with the AARs' res/ by Debian's aapt v1: R.java of the app and the resource APK
   Robolectric reads; each library package's R holds the app's ids of the names in that AAR's R.txt;
3. writes Robolectric's com/android/tools/test_config.properties onto the test class path;
4. builds the native-lib stand-in (stubs/native) into target/native.
A step whose outputs are newer than its inputs is skipped, and generated sources are rewritten only
when they change, so that an unchanged tree compiles nothing again.
Usage: android.py <target dir> <generated sources dir> <java home>"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET, GEN, JAVA_HOME = (os.path.abspath(a) for a in sys.argv[1:4])
PACKAGE = 'com.dalrania.ip9'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
RES = os.path.join(BASE, 'src/main/res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OUT = os.path.join(TARGET, 'android')
APK = os.path.join(OUT, 'resources.ap_')


def mtime(path):
    return os.path.getmtime(path) if os.path.exists(path) else 0


def newest(path):
    """Latest mtime of a tree, its folders included (a removed file changes its folder's)."""
    t = mtime(path)
    for root, dirs, files in os.walk(path):
        for n in dirs + files:
            t = max(t, mtime(os.path.join(root, n)))
    return t


def write_if_changed(path, text):
    if os.path.exists(path):
        with open(path, encoding='utf-8') as f:
            if f.read() == text:
                return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def aars(kind):
    d = os.path.join(TARGET, 'aars', kind)
    return sorted(os.path.join(d, n) for n in os.listdir(d) if n.endswith('.aar')) if os.path.isdir(d) else []


def unpack(aar_files, classes):
    """Unpacks each AAR under target/aar/<name> and its jars into `classes`; a list in `classes`
    names those already there (name, size, time), so only new or changed AARs are unpacked."""
    record = os.path.join(classes, '.aars')
    done = set(open(record).read().splitlines()) if os.path.exists(record) else set()
    now = set()
    for aar in aar_files:
        key = '%s %d %d' % (os.path.basename(aar), os.path.getsize(aar), mtime(aar))
        now.add(key)
        if key in done:
            continue
        d = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs'))) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    if now != done:
        os.makedirs(classes, exist_ok=True)
        with open(record, 'w') as f:
            f.write('\n'.join(sorted(now)) + '\n')
    return [os.path.join(TARGET, 'aar', os.path.basename(a)[:-4]) for a in aar_files]


def symbols(path):
    """R.txt lines by (type, name)."""
    out = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def library_r(package, names, app):
    classes = {}
    for key in sorted(names):
        if key in app:  # a name no longer defined by the linked libraries is left out
            classes.setdefault(key[0], []).append(key)
    lines = ['/* Written by buildtools/android.py from the app\'s R.txt. */', 'package %s;' % package, '',
             'public final class R {']
    for t in sorted(classes):
        lines.append('  public static final class %s {' % t)
        for key in classes[t]:
            jtype, value = app[key]
            lines.append('    public static final %s %s = %s;' % (jtype, key[1], value))
        lines.append('  }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def link(libs):
    res_dirs = [os.path.join(d, 'res') for d in libs if os.path.isdir(os.path.join(d, 'res'))]
    inputs = [MANIFEST, RES] + [os.path.join(TARGET, 'aars', 'main')]
    listing = os.path.join(OUT, 'libraries')
    stamp = os.path.join(OUT, '.linked')
    if (os.path.exists(stamp) and os.path.exists(listing) and open(listing).read() == '\n'.join(libs)
            and all(newest(p) < mtime(stamp) for p in inputs)):
        return
    tmp = os.path.join(OUT, 'gen')
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', RES]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', tmp, '--output-text-symbols', OUT, '-F', APK]
    subprocess.run(cmd, check=True)
    written = set()
    for root, _, files in os.walk(tmp):
        for n in files:
            rel = os.path.relpath(os.path.join(root, n), tmp)
            with open(os.path.join(root, n), encoding='utf-8') as f:
                write_if_changed(os.path.join(GEN, rel), f.read())
            written.add(rel)
    app = symbols(os.path.join(OUT, 'R.txt'))
    by_package = {}
    for d in libs:
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(rtxt):
            continue
        with open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8') as f:
            package = re.search(r'package\s*=\s*"([^"]+)"', f.read()).group(1)
        by_package.setdefault(package, set()).update(symbols(rtxt))
    for package, names in by_package.items():
        if package == PACKAGE or not names:
            continue
        rel = os.path.join(*package.split('.'), 'R.java')
        write_if_changed(os.path.join(GEN, rel), library_r(package, names, app))
        written.add(rel)
    for root, _, files in os.walk(GEN):  # R of a package no longer linked
        for n in files:
            if os.path.relpath(os.path.join(root, n), GEN) not in written:
                os.remove(os.path.join(root, n))
    with open(listing, 'w') as f:
        f.write('\n'.join(libs))
    open(stamp, 'w').close()


def native():
    src = os.path.join(BASE, 'stubs/native')
    lib = os.path.join(TARGET, 'native', 'libnative-lib.so')
    if newest(src) < mtime(lib):
        return
    os.makedirs(os.path.dirname(lib), exist_ok=True)
    inc = os.path.join(JAVA_HOME, 'include')
    subprocess.run(['gcc', '-shared', '-fPIC', '-O2', '-I', inc, '-I', os.path.join(inc, 'linux'),
                    '-o', lib, os.path.join(src, 'native-lib.c')], check=True)


def main():
    main_aars = aars('main')
    main_names = {os.path.basename(a) for a in main_aars}
    libs = unpack(main_aars, os.path.join(TARGET, 'classes'))
    unpack([a for a in aars('test') if os.path.basename(a) not in main_names], os.path.join(TARGET, 'test-aar-classes'))
    link(libs)
    write_if_changed(os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties'),
                     'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                     % (APK, MANIFEST, PACKAGE))
    native()


if __name__ == '__main__':
    main()
