#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote
# target/aars.txt and target/test-aars.txt (the AAR files, in Maven's class-path order).
# 1. Unpacks every AAR into target/aars/<artifactId>-<version>/ (target/test-aars/ for test ones)
#    (plexus-archiver, used by maven-dependency-plugin:unpack*, has no 'aar' unarchiver), rewrites
#    three aapt2-only spellings in their res/ (normalize_res), deletes what aar-res-drop.txt lists.
# 2. Runs Debian's aapt (v1) over the app's res/ plus every main AAR's res/, producing
#    target/resources.ap_ (binary resources + assets, read by Robolectric),
#    target/generated-sources/r/<app package>/R.java and target/R.txt (all final ids).
# 3. Writes R.java for every AAR package (GenerateLibraryR.java): the AAR's R.txt symbols with
#    their final values, since AAR classes.jar files have no R classes but use them.
# (maven-antrun-plugin then unzips every target/aars/*/classes.jar into target/classes.)
# Args: <project basedir> <build directory>
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
GEN="$OUT/generated-sources/r"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# Rewrites aapt2-only spellings found in AAR res/ into what means the same to aapt v1:
#   <id name="x"/>                      (lifecycle 2.3, savedstate 1.1, ...) -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> inside a declare-styleable (constraintlayout 2.1)
#                                        -> <attr name="android:x"/> (aapt v1: "already been defined")
# and, in layouts etc., a reference to an id declared further down the same file (material 1.4)
#   "@id/x" -> "@+id/x"                   (aapt v1: "No resource found that matches the given name")
normalize_res() {
  local dir=$1 f
  [ -d "$dir/res" ] || return 0
  for f in $(find "$dir/res" -name '*.xml' -not -path '*/values*' -exec grep -l '"@id/' {} + 2>/dev/null); do
    sed -i -e 's#"@id/#"@+id/#g' "$f"
  done
  for f in $(find "$dir/res" -path '*/values*' -name '*.xml' -exec grep -lE '<id name=|<attr format="[^"]*" name="android:' {} + 2>/dev/null); do
    echo "normalized for aapt v1: ${f#$OUT/}" >&2
    sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
              -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$f"
  done
}

# unpack <list file> <dest>: prints the unpacked directories, in list order
unpack() {
  local list=$1 dest=$2 aar name dir
  mkdir -p "$dest"
  for aar in $(tr ':' '\n' < "$list"); do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$dest/$name"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      if command -v unzip >/dev/null; then unzip -qo "$aar" -d "$dir"   # 10x faster than jar xf
      else (cd "$dir" && jar xf "$aar"); fi
      normalize_res "$dir"
      touch "$dir/.unpacked"
    fi
    echo "$dir"
  done
}

# AAR classes are unzipped into target/classes: when the AAR set changed since the last build,
# start from empty target/aars, target/classes, target/test-classes (else old versions' classes stay)
if ! cmp -s "$OUT/aars.txt" "$OUT/aars.txt.previous" || ! cmp -s "$OUT/test-aars.txt" "$OUT/test-aars.txt.previous"; then
  [ -f "$OUT/aars.txt.previous" ] && echo "AAR set changed: clearing unpacked AARs and compiled classes" >&2
  rm -rf "$OUT/aars" "$OUT/test-aars" "$OUT/classes" "$OUT/test-classes"
  mkdir -p "$OUT/classes" "$OUT/test-classes"
fi
cp "$OUT/aars.txt" "$OUT/aars.txt.previous"; cp "$OUT/test-aars.txt" "$OUT/test-aars.txt.previous"

mapfile -t main_dirs < <(unpack "$OUT/aars.txt" "$OUT/aars")
# drop what src/build/aar-res-drop.txt lists (resources aapt v1 + API-29 framework cannot compile)
if [ -f "$BASE/src/build/aar-res-drop.txt" ]; then
  while read -r glob; do
    case "$glob" in ''|'#'*) continue;; esac
    for path in "$OUT"/aars/$glob; do
      [ -e "$path" ] && { echo "dropped: ${path#$OUT/}" >&2; rm -rf "$path"; }
    done
  done < "$BASE/src/build/aar-res-drop.txt"
fi
unpack "$OUT/test-aars.txt" "$OUT/test-aars" > /dev/null

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
res_args=()
lib_r=()
# aars.txt is in Maven's class-path order (declaration order, breadth first), so a library's
# res/ comes before the res/ of the libraries it depends on: aapt's first -S wins on duplicates.
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then lib_r+=("$p=$dir/R.txt"); fi
  fi
done

rm -rf "$GEN"; mkdir -p "$GEN"
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST"
  -S "$BASE/src/main/res" "${res_args[@]}"
  "${assets[@]}"
  -I "$FRAMEWORK"
  -J "$GEN"
  --output-text-symbols "$OUT"
  -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${cmd[@]}"

# R classes of the AAR packages: the AAR's own symbols (its R.txt), final values from target/R.txt
java "$BASE/src/build/GenerateLibraryR.java" "$OUT/R.txt" "$GEN" "${lib_r[@]}"
