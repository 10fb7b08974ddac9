#!/usr/bin/env bash
# AAR support for a plain Maven build (run by maven-antrun-plugin).
#   aar.sh main <basedir> <builddir> <android-all.jar> <jetifier classpath>
#       explode target/aars/main/**/*.aar, copy their classes.jar + libs/*.jar contents into
#       target/classes, compile app + AAR resources into target/resources.ap_ and write R.java
#       for the app package and every AAR package into target/generated-sources/r
#   aar.sh test <basedir> <builddir> <android-all.jar> <jetifier classpath>
#       explode target/aars/test/**/*.aar (e.g. androidx.test:monitor) into target/test-classes
set -euo pipefail
mode=$1 base=$2 build=$3 androidall=$4 jetifier_cp=$5

refs() { unzip -p "$1" 2>/dev/null | grep -ac "$2" || true; }   # no grep -q: SIGPIPE + pipefail

explode() {   # $1 = dir holding *.aar (repository layout), $2 = class output dir
  local aar dir jet=()
  mkdir -p "$2"
  mapfile -t aars < <(find "$1" -name '*.aar' 2>/dev/null | sort)
  for aar in "${aars[@]}"; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir" && touch "$dir"
      # support-library AAR (android.support.* refs, no androidx refs) -> needs Jetifier
      if [ -f "$dir/classes.jar" ] && [ "$(refs "$dir/classes.jar" 'android/support/')" -gt 0 ] \
         && [ "$(refs "$dir/classes.jar" 'androidx/')" -eq 0 ]; then
        mkdir -p "$build/aars/jetified"; jet+=("$aar" "$build/aars/jetified/${aar##*/}")
      fi
    fi
  done
  if [ ${#jet[@]} -gt 0 ]; then
    echo "[aar.sh] jetifying $(( ${#jet[@]} / 2 )) AAR(s):$(for ((k = 0; k < ${#jet[@]}; k += 2)); do printf ' %s' "${jet[k]##*/}"; done)"
    java -cp "$jetifier_cp" "$base/tools/Jetify.java" "${jet[@]}"
    for ((k = 0; k < ${#jet[@]}; k += 2)); do
      dir=${jet[k]%.aar}; rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "${jet[k+1]}" -d "$dir" && touch "$dir"
    done
  fi
  for aar in "${aars[@]}"; do
    dir=${aar%.aar}
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # keep META-INF/*.kotlin_module (Kotlin needs it for top-level/extension functions)
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

if [ "$mode" = test ]; then
  explode "$build/aars/test" "$build/test-classes"
  exit 0
fi

explode "$build/aars/main" "$build/classes"

gen="$build/generated-sources/r"
apk="$build/resources.ap_"
manifest="$base/src/main/AndroidManifest.xml"
assets="$base/src/main/assets"
apppkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
appres="$build/app-res"   # src/main/res + public.xml pinning the app's ids
rm -rf "$appres" && cp -r "$base/src/main/res" "$appres"
python3 "$base/tools/public-xml.py" "$base/src/main/java/${apppkg//.//}" "$appres"
rm -rf "$gen" && mkdir -p "$gen"

librs=() resdirs=()   # librs: "<aar package>=<R.txt>"
while IFS= read -r d; do
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ -f "$d/R.txt" ]; then librs+=("$p=$d/R.txt"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=("$d/res"); fi
done < <(find "$build/aars/main" -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort)
echo "[aar.sh] aapt: ${#librs[@]} AAR R.txt, ${#resdirs[@]} AAR res dirs"

assetargs=()
[ -d "$assets" ] && assetargs=(-A "$assets")

# Debian 'aapt' (v1, Android 10) + Debian framework-res (API 29).
fw=/usr/share/android-framework-res/framework-res.apk
cdir="$build/aapt1-compat"; mkdir -p "$cdir"
names="$cdir/framework-names.txt" dropped="$cdir/dropped.txt"; : > "$dropped"
[ -s "$names" ] || aapt dump resources "$fw" 2>/dev/null \
    | grep -oE 'spec resource 0x01[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' | awk '{print $4}' | sort -u > "$names"
# AAR res written for aapt2 / recent SDKs -> aapt v1 compatible copies
pairs=() sargs=(-S "$appres") i=0    # -S order = priority: app first, then libraries
for r in "${resdirs[@]}"; do i=$((i+1)); pairs+=("$r" "$cdir/res$i"); sargs+=(-S "$cdir/res$i"); done
[ ${#pairs[@]} -eq 0 ] || python3 "$base/tools/aapt1-compat.py" "$names" "$dropped" "${pairs[@]}"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fw" \
  "${sargs[@]}" "${assetargs[@]}" -J "$gen" -F "$apk"
# put framework attrs newer than API 29 (e.g. android:lStar) back into R.styleable
javap -constants -cp "$androidall" 'android.R$attr' > "$cdir/android-R-attr.txt"
python3 "$base/tools/aapt1-patch-r.py" "$gen" "$dropped" "$cdir/android-R-attr.txt"
# R for every AAR package: only its own symbols (R.txt), ids from the app's final R
python3 "$base/tools/gen-lib-r.py" "$gen/${apppkg//.//}/R.java" "$gen" "${librs[@]}"
echo "[aar.sh] wrote $apk and $(find "$gen" -name R.java | wc -l) R.java files"
